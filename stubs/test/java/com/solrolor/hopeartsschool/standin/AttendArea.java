package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtAttend and ArtAdjust
// endpoints.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Attendance: a teacher's lesson days and the lessons of a day, a lesson's students grouped by
 * initial, attendance taken (edit), students' clock-ins confirmed, records synced. Class switch:
 * whether a lesson can take part, a lesson's students, a switch that moves students from one
 * lesson to another, its log and its cancel (moving them back). A lesson's date is the seed's
 * day of the current month; a lesson with attendance records can't take part in a switch.
 */
class AttendArea {

    private final StandInServer server;

    AttendArea(StandInServer server) {
        this.server = server;
        server.route("ArtAttend/getScheduleDate", true, this::getScheduleDate);
        server.route("ArtAttend/getSchedule", true, this::getSchedule);
        server.route("ArtAttend/getStudents", true, this::getStudents);
        server.route("ArtAttend/edit", true, this::edit);
        server.route("ArtAttend/ConfirmStudentClock", true, this::confirmStudentClock);
        server.route("ArtAttend/updateAttendanceRecord", true, this::updateAttendanceRecord);
        server.route("ArtAdjust/isUsable", true, this::isUsable);
        server.route("ArtAdjust/getStudents", true, this::adjustStudents);
        server.route("ArtAdjust/add", true, this::add);
        server.route("ArtAdjust/getLogs", true, this::getLogs);
        server.route("ArtAdjust/cancel", true, this::cancel);
    }

    // ArtAttend

    private JsonElement getScheduleDate(StandInRequest request) {
        JsonArray data = new JsonArray();
        for (JsonObject lesson : lessonsOf(request.data("employee_id"), request.data("campus_id"))) {
            String date = date(lesson);
            if (blank(request.data("month")) || date.startsWith(request.data("month"))) data.add(date);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonElement getSchedule(StandInRequest request) {
        JsonArray data = new JsonArray();
        String campusId = request.data("campus_id");
        for (JsonObject lesson : lessonsOf(request.data("employee_id"), campusId)) {
            if (!date(lesson).equals(request.data("open_date"))) continue;
            JsonObject klass = classOf(lesson);
            if (blank(campusId)) campusId = klass.get("campus_id").getAsString();
            int students = lesson.getAsJsonArray("student_ids").size();
            int recorded = records(lesson).size();
            JsonObject row = new JsonObject();
            row.addProperty("lessons_id", lesson.get("id").getAsString());
            row.addProperty("goods_id", klass.get("id").getAsString());
            row.addProperty("goods_name", klass.get("name").getAsString());
            row.addProperty("teacher_name", klass.get("teacher_name").getAsString());
            row.addProperty("address", klass.get("address").getAsString());
            row.addProperty("open_time", lesson.get("open_time").getAsString());
            row.addProperty("lesson_num", lesson.get("lesson_num").getAsString());
            row.addProperty("class_date", date(lesson));
            row.addProperty("is_usable", lesson.get("is_usable").getAsString());
            row.addProperty("student_num", String.valueOf(students));
            row.addProperty("absent_num", String.valueOf(students - recorded));
            // 0 not started, 1 waiting for attendance, 2 attendance taken
            row.addProperty("status", "2".equals(lesson.get("is_usable").getAsString()) ? "0"
                    : recorded >= students ? "2" : "1");
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("campus_id", campusId == null ? "" : campusId);
        result.add("data", data);
        return result;
    }

    private JsonElement getStudents(StandInRequest request) throws StandInServer.Refusal {
        JsonObject lesson = lesson(request.data("lesson_id"));
        JsonObject klass = classOf(lesson);
        Map<String, JsonArray> groups = new TreeMap<>();
        int attended = 0;
        for (JsonElement id : lesson.getAsJsonArray("student_ids")) {
            JsonObject student = server.store().find("attend_students", "id", id.getAsString());
            JsonObject record = record(lesson, id.getAsString());
            if (record != null && "2".equals(record.get("status").getAsString())) attended++;
            JsonObject row = studentRow(student);
            row.addProperty("status", record == null ? "1" : record.get("status").getAsString());
            row.addProperty("is_usable", "1");
            row.addProperty("is_confirm", record == null ? "0" : record.get("is_confirm").getAsString());
            row.addProperty("is_clock", record == null ? "0" : record.get("is_clock").getAsString());
            row.addProperty("clue_id", student.get("clue_id").getAsString());
            String initial = student.get("initial").getAsString();
            if (!groups.containsKey(initial)) groups.put(initial, new JsonArray());
            groups.get(initial).add(row);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("sort_type", group.getKey());
            g.add("student_list", group.getValue());
            data.add(g);
        }
        // students switched out of this lesson
        JsonArray out = new JsonArray();
        for (JsonObject s : server.store().where("attend_switches", "origin_id", lesson.get("id").getAsString())) {
            if (!"1".equals(s.get("is_usable").getAsString())) continue;
            for (JsonElement id : s.getAsJsonArray("student_ids")) {
                JsonObject row = studentRow(server.store().find("attend_students", "id", id.getAsString()));
                row.addProperty("status", "5");
                out.add(row);
            }
        }
        int total = lesson.getAsJsonArray("student_ids").size();
        JsonObject result = new JsonObject();
        result.addProperty("goods_name", klass.get("name").getAsString());
        result.addProperty("campus_id", klass.get("campus_id").getAsString());
        result.addProperty("open_date", date(lesson) + " " + lesson.get("open_time").getAsString());
        result.addProperty("attend_num", String.valueOf(attended));
        result.addProperty("total_num", String.valueOf(total));
        result.addProperty("usable_num", String.valueOf(total));
        result.addProperty("is_usable", lesson.get("is_usable").getAsString());
        result.addProperty("is_attendance", lesson.get("is_attendance").getAsString());
        result.add("data", data);
        result.add("list", out);
        return result;
    }

    /** Takes attendance: status for each listed student of the lesson, a record made or changed. */
    private JsonElement edit(StandInRequest request) throws StandInServer.Refusal {
        JsonObject lesson = lesson(request.data("lesson_id"));
        if ("2".equals(lesson.get("is_usable").getAsString())) throw new StandInServer.Refusal("当前课程无法进行考勤");
        String status = request.data("status");
        if (!"2".equals(status) && !"3".equals(status)) throw new StandInServer.Refusal("考勤状态错误");
        List<String> ids = list(request, "student_id");
        if (ids.isEmpty()) throw new StandInServer.Refusal("请选择学员");
        for (String id : ids) {
            if (!contains(lesson.getAsJsonArray("student_ids"), id)) throw new StandInServer.Refusal("学员不在该课程中");
        }
        for (String id : ids) {
            JsonObject record = record(lesson, id);
            if (record == null) {
                record = new JsonObject();
                record.addProperty("lesson_id", lesson.get("id").getAsString());
                record.addProperty("student_id", id);
                record.addProperty("is_confirm", "0");
                record.addProperty("is_clock", "0");
                server.store().table("attend_records").add(record);
            }
            record.addProperty("status", status);
        }
        return new JsonObject();
    }

    /** Confirms the clock-in of the listed students (student_ids, comma-joined). */
    private JsonElement confirmStudentClock(StandInRequest request) throws StandInServer.Refusal {
        JsonObject lesson = lesson(request.data("lesson_id"));
        String ids = request.data("student_ids");
        if (blank(ids)) throw new StandInServer.Refusal("请选择学员");
        for (String id : ids.split(",")) {
            JsonObject record = record(lesson, id);
            if (record == null) throw new StandInServer.Refusal("学员还未签到");
            record.addProperty("is_confirm", "1");
        }
        return new JsonPrimitive(true);
    }

    /** Marks the lessons of the listed lesson ids as synced. */
    private JsonElement updateAttendanceRecord(StandInRequest request) {
        String ids = request.data("lesson_ids");
        boolean synced = false;
        for (JsonObject lesson : lessonsOf(request.data("employee_id"), request.data("campus_id"))) {
            if (!blank(ids) && contains(ids.split(","), lesson.get("id").getAsString())) {
                lesson.addProperty("synced", "1");
                synced = true;
            }
        }
        return new JsonPrimitive(synced);
    }

    // ArtAdjust

    private JsonElement isUsable(StandInRequest request) throws StandInServer.Refusal {
        JsonObject lesson = lesson(request.data("lesson_id"));
        if (!records(lesson).isEmpty()) throw new StandInServer.Refusal("该课程已考勤，不能调课");
        return new JsonObject();
    }

    private JsonElement adjustStudents(StandInRequest request) throws StandInServer.Refusal {
        JsonObject lesson = lesson(request.data("lesson_id"));
        JsonArray data = new JsonArray();
        for (JsonElement id : lesson.getAsJsonArray("student_ids")) {
            JsonObject row = studentRow(server.store().find("attend_students", "id", id.getAsString()));
            JsonObject record = record(lesson, id.getAsString());
            row.addProperty("status", record == null ? "1" : record.get("status").getAsString());
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("goods_name", classOf(lesson).get("name").getAsString());
        result.addProperty("lesson_num", lesson.get("lesson_num").getAsString());
        result.addProperty("open_date", date(lesson) + " " + lesson.get("open_time").getAsString());
        result.addProperty("is_usable", lesson.get("is_usable").getAsString());
        result.addProperty("attend_num", String.valueOf(records(lesson).size()));
        result.addProperty("total_num", String.valueOf(data.size()));
        result.add("data", data);
        return result;
    }

    /** Moves the listed students from the origin lesson to the target lesson and logs it. */
    private JsonElement add(StandInRequest request) throws StandInServer.Refusal {
        JsonObject origin = lesson(request.data("origin_id"));
        JsonObject target = lesson(request.data("target_id"));
        if (origin == target) throw new StandInServer.Refusal("目标课程不能是原课程");
        if (!records(origin).isEmpty() || !records(target).isEmpty()) throw new StandInServer.Refusal("该课程已考勤，不能调课");
        List<String> ids = list(request, "student_id");
        if (ids.isEmpty()) throw new StandInServer.Refusal("请选择学员");
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            JsonObject student = server.store().find("attend_students", "id", id);
            if (student == null || !contains(origin.getAsJsonArray("student_ids"), id)) throw new StandInServer.Refusal("学员不在原课程中");
            if (contains(target.getAsJsonArray("student_ids"), id)) {
                throw new StandInServer.Refusal(student.get("name").getAsString() + "已在目标课程中");
            }
            names.add(student.get("name").getAsString());
        }
        JsonArray moved = new JsonArray();
        for (String id : ids) {
            move(id, origin, target);
            moved.add(id);
        }
        Date now = new Date();
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(9000 + server.store().table("attend_switches").size() + 1));
        log.addProperty("employee_id", request.data("employee_id"));
        log.addProperty("origin_id", origin.get("id").getAsString());
        log.addProperty("target_id", target.get("id").getAsString());
        log.add("student_ids", moved);
        log.addProperty("student", String.join("、", names));
        log.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        log.addProperty("year", new SimpleDateFormat("yyyy").format(now));
        log.addProperty("month", new SimpleDateFormat("M").format(now));
        log.addProperty("is_usable", "1");
        log.addProperty("cancel", "1");
        server.store().table("attend_switches").add(log);
        return new JsonObject();
    }

    private JsonElement getLogs(StandInRequest request) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : server.store().where("attend_switches", "employee_id", request.data("employee_id"))) {
            JsonObject row = s.deepCopy();
            row.add("origin", lessonInfo(server.store().find("attend_lessons", "id", s.get("origin_id").getAsString())));
            row.add("target", lessonInfo(server.store().find("attend_lessons", "id", s.get("target_id").getAsString())));
            rows.add(row);
        }
        // newest first
        Collections.sort(rows, (a, b) -> b.get("id").getAsString().compareTo(a.get("id").getAsString()));
        return StandInServer.page(request, rows);
    }

    /** Cancels a switch: its students go back to the origin lesson. */
    private JsonElement cancel(StandInRequest request) throws StandInServer.Refusal {
        JsonObject log = server.store().find("attend_switches", "id", request.data("id"));
        if (log == null || !log.get("employee_id").getAsString().equals(request.data("employee_id"))) {
            throw new StandInServer.Refusal("调课记录不存在");
        }
        if (!"1".equals(log.get("is_usable").getAsString())) throw new StandInServer.Refusal("该调课已取消");
        JsonObject origin = lesson(log.get("origin_id").getAsString());
        JsonObject target = lesson(log.get("target_id").getAsString());
        for (JsonElement id : log.getAsJsonArray("student_ids")) move(id.getAsString(), target, origin);
        log.addProperty("is_usable", "2");
        log.addProperty("cancel", "0");
        return new JsonObject();
    }

    // helpers

    private List<JsonObject> lessonsOf(String employeeId, String campusId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonElement e : server.store().table("attend_lessons")) {
            JsonObject klass = classOf(e.getAsJsonObject());
            if (klass.get("teacher_id").getAsString().equals(employeeId)
                    && (blank(campusId) || klass.get("campus_id").getAsString().equals(campusId))) {
                lessons.add(e.getAsJsonObject());
            }
        }
        return lessons;
    }

    private JsonObject lesson(String id) throws StandInServer.Refusal {
        JsonObject lesson = id == null ? null : server.store().find("attend_lessons", "id", id);
        if (lesson == null) throw new StandInServer.Refusal("课程不存在");
        return lesson;
    }

    private JsonObject classOf(JsonObject lesson) {
        return server.store().find("attend_classes", "id", lesson.get("class_id").getAsString());
    }

    /** The lesson's date: its day of the current month, yyyy-MM-dd. */
    private static String date(JsonObject lesson) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, lesson.get("day").getAsInt());
        return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
    }

    private JsonObject lessonInfo(JsonObject lesson) {
        JsonObject info = new JsonObject();
        info.addProperty("name", classOf(lesson).get("name").getAsString());
        info.addProperty("lesson", date(lesson) + " " + lesson.get("lesson_num").getAsString() + " " + lesson.get("open_time").getAsString());
        return info;
    }

    private List<JsonObject> records(JsonObject lesson) {
        return server.store().where("attend_records", "lesson_id", lesson.get("id").getAsString());
    }

    private JsonObject record(JsonObject lesson, String studentId) {
        for (JsonObject r : records(lesson)) {
            if (r.get("student_id").getAsString().equals(studentId)) return r;
        }
        return null;
    }

    private static JsonObject studentRow(JsonObject student) {
        JsonObject row = new JsonObject();
        row.addProperty("student_id", student.get("id").getAsString());
        row.addProperty("student_name", student.get("name").getAsString());
        row.addProperty("phone_num", student.get("phone").getAsString());
        row.addProperty("avatar", student.get("avatar").getAsString());
        row.addProperty("is_audition", student.get("is_audition").getAsString());
        return row;
    }

    private static void move(String studentId, JsonObject from, JsonObject to) {
        JsonArray ids = from.getAsJsonArray("student_ids");
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i).getAsString().equals(studentId)) ids.remove(i);
        }
        to.getAsJsonArray("student_ids").add(studentId);
    }

    /** A list field: the form sends it as name[0], name[1], ... */
    private static List<String> list(StandInRequest request, String name) {
        List<String> values = new ArrayList<>();
        Object node = request.data().get(name);
        if (node instanceof Map) {
            for (Object v : ((Map<?, ?>) node).values()) values.add(String.valueOf(v));
        }
        return values;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static boolean contains(String[] array, String value) {
        for (String s : array) {
            if (s.equals(value)) return true;
        }
        return false;
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }
}
