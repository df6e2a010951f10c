package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtHomework endpoints.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The asking teacher's lessons (hw_lessons) with their students (hw_students), the homework given
 * in them (homeworks) and each student's answer (hw_answers: status 1 not handed in, 2 handed in,
 * 3 commented). getHomeworks pages the lessons that have homework still open (status 1, deadline
 * not passed) or ended (2); saveHomework gives a new homework to the chosen students of a lesson;
 * updateAnswer comments on a handed-in answer.
 */
class HomeworkArea {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final StandInServer server;

    HomeworkArea(StandInServer server) {
        this.server = server;
        // the seed's days from today become dates
        for (JsonElement e : server.store().table("hw_lessons")) {
            JsonObject lesson = e.getAsJsonObject();
            lesson.addProperty("date", format(days(lesson.get("date_days").getAsInt()), DAY));
        }
        for (JsonElement e : server.store().table("homeworks")) {
            JsonObject homework = e.getAsJsonObject();
            homework.addProperty("created", format(days(homework.get("created_days").getAsInt()), TIME));
            homework.addProperty("deadline", format(days(homework.get("deadline_days").getAsInt()), TIME));
        }
        server.route("ArtHomework/getHomeworks", true, this::getHomeworks);
        server.route("ArtHomework/getHomework", true, this::getHomework);
        server.route("ArtHomework/getStudentList", true, this::getStudentList);
        server.route("ArtHomework/getStudents", true, this::getStudents);
        server.route("ArtHomework/getGoodsList", true, this::getGoodsList);
        server.route("ArtHomework/saveHomework", true, this::saveHomework);
        server.route("ArtHomework/getAnswerDetail", true, this::getAnswerDetail);
        server.route("ArtHomework/updateAnswer", true, this::updateAnswer);
    }

    private JsonElement getHomeworks(StandInRequest r) {
        Map<?, ?> conditions = map(r.data().get("conditions"));
        Map<?, ?> pageInfos = map(r.data().get("page_infos"));
        boolean open = !"2".equals(conditions.get("status"));
        String now = format(new Date(), TIME);
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : lessonsOf(r, String.valueOf(conditions.get("employee_id")))) {
            JsonArray list = new JsonArray();
            for (JsonObject homework : server.store().where("homeworks", "lesson_id", id(lesson))) {
                if (open == (homework.get("deadline").getAsString().compareTo(now) >= 0)) list.add(homeworkRow(homework));
            }
            if (list.size() == 0) continue;
            JsonObject row = new JsonObject();
            int given = 0;
            for (JsonElement student : lesson.getAsJsonArray("student_ids")) {
                if (!answersOf(student.getAsString(), lesson).isEmpty()) given++;
            }
            int students = lesson.getAsJsonArray("student_ids").size();
            row.addProperty("url", lesson.get("url").getAsString());
            row.addProperty("lesson_id", id(lesson));
            row.addProperty("lesson_name", lesson.get("lesson_name").getAsString());
            row.addProperty("goods_id", lesson.get("goods_id").getAsString());
            row.addProperty("homework_sum", String.valueOf(list.size()));
            row.addProperty("homework_student_sum", String.valueOf(given));
            row.addProperty("not_homework_student_sum", String.valueOf(students - given));
            row.add("homework_list", list);
            lessons.add(row);
        }
        int page = Integer.parseInt(String.valueOf(pageInfos.get("curr_page")));
        int size = Integer.parseInt(String.valueOf(pageInfos.get("page_size")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(lessons.size(), page * size); i++) data.add(lessons.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("total", lessons.size());
        result.addProperty("total_page", (lessons.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private JsonObject homeworkRow(JsonObject homework) {
        JsonObject row = new JsonObject();
        int submitted = 0, commented = 0;
        List<JsonObject> answers = server.store().where("hw_answers", "homework_id", id(homework));
        for (JsonObject answer : answers) {
            if (!"1".equals(answer.get("status").getAsString())) submitted++;
            if ("3".equals(answer.get("status").getAsString())) commented++;
        }
        String created = homework.get("created").getAsString();
        row.addProperty("id", id(homework));
        row.addProperty("lesson_id", homework.get("lesson_id").getAsString());
        row.addProperty("homework_name", homework.get("homework_name").getAsString());
        row.addProperty("created", created);
        row.addProperty("datetime", created.substring(0, 16));
        row.addProperty("deadline", homework.get("deadline").getAsString());
        row.addProperty("count_student", String.valueOf(answers.size()));
        row.addProperty("count_submit", submitted + "/" + answers.size());
        row.addProperty("count_comment", commented + "/" + submitted);
        // new: given within the last day
        row.addProperty("is_new", created.compareTo(format(days(-1), TIME)) >= 0 ? 1 : 0);
        return row;
    }

    private JsonElement getHomework(StandInRequest r) throws StandInServer.Refusal {
        JsonObject homework = homework(r.data("homework_id"));
        JsonObject lesson = server.store().find("hw_lessons", "id", homework.get("lesson_id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("id", id(homework));
        data.addProperty("name", lesson.get("name").getAsString());
        data.addProperty("lesson_name", lesson.get("lesson_name").getAsString());
        data.addProperty("content", homework.get("content").getAsString());
        data.addProperty("deadline", homework.get("deadline").getAsString());
        data.add("imgs", homework.get("imgs"));
        data.add("video", homework.get("video"));
        data.add("audio", homework.get("audio"));
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** status 4 handed in (commented or not), 3 commented, 1 not handed in. */
    private JsonElement getStudentList(StandInRequest r) throws StandInServer.Refusal {
        JsonObject homework = homework(r.data("homework_id"));
        String status = r.data("status");
        JsonArray data = new JsonArray();
        for (JsonObject answer : server.store().where("hw_answers", "homework_id", id(homework))) {
            String s = answer.get("status").getAsString();
            if ("4".equals(status) ? s.equals("1") : !s.equals(status)) continue;
            JsonObject student = server.store().find("hw_students", "id", answer.get("student_id").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("student_id", id(student));
            row.addProperty("name", student.get("name").getAsString());
            row.addProperty("avatar", student.get("avatar").getAsString());
            row.addProperty("answer_id", id(answer));
            row.addProperty("status", s);
            row.addProperty("is_read", answer.get("is_read").getAsString());
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** The students of a lesson, to give homework to. */
    private JsonElement getStudents(StandInRequest r) throws StandInServer.Refusal {
        JsonObject lesson = server.store().find("hw_lessons", "id", r.data("lesson_id"));
        if (lesson == null || !lesson.get("employee_id").getAsString().equals(id(r.employee))) throw new StandInServer.Refusal("课堂不存在");
        JsonArray students = new JsonArray();
        for (JsonElement sid : lesson.getAsJsonArray("student_ids")) {
            JsonObject student = server.store().find("hw_students", "id", sid.getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("student_id", id(student));
            row.addProperty("student_name", student.get("name").getAsString());
            row.addProperty("status", "1");
            row.addProperty("phone_num", student.get("phone").getAsString());
            row.addProperty("avatar", student.get("avatar").getAsString());
            row.addProperty("is_audition", "0");
            row.addProperty("is_usable", "1");
            row.addProperty("is_confirm", "0");
            row.addProperty("is_clock", "0");
            row.addProperty("clue_id", "");
            students.add(row);
        }
        JsonObject group = new JsonObject();
        group.addProperty("sort_type", "1");
        group.add("student_list", students);
        JsonArray data = new JsonArray();
        data.add(group);
        String count = String.valueOf(students.size());
        JsonObject result = new JsonObject();
        result.addProperty("goods_name", lesson.get("name").getAsString());
        result.addProperty("open_date", lesson.get("date").getAsString());
        result.addProperty("campus_id", lesson.get("campus_id").getAsString());
        result.addProperty("attend_num", count);
        result.addProperty("total_num", count);
        result.addProperty("usable_num", count);
        result.addProperty("is_usable", "1");
        result.addProperty("is_attendance", "0");
        result.add("list", new JsonArray());
        result.add("data", data);
        return result;
    }

    /**
     * The teacher's lessons, newest first, on the day kind date_type (1 today, 2 yesterday, 3 this
     * week, 4 last week, 5 this month, 6 last month) or between start_date and end_date.
     */
    private JsonElement getGoodsList(StandInRequest r) {
        String from = r.data("start_date"), to = r.data("end_date");
        String type = r.data("date_type");
        if (!blank(type)) {
            Calendar c = Calendar.getInstance();
            c.setFirstDayOfWeek(Calendar.MONDAY);
            switch (type) {
                case "2": c.add(Calendar.DATE, -1); // fall through
                case "1": from = to = format(c.getTime(), DAY); break;
                case "4": c.add(Calendar.WEEK_OF_YEAR, -1); // fall through
                case "3":
                    c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    from = format(c.getTime(), DAY);
                    c.add(Calendar.DATE, 6);
                    to = format(c.getTime(), DAY);
                    break;
                case "6": c.add(Calendar.MONTH, -1); // fall through
                default:
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    from = format(c.getTime(), DAY);
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    to = format(c.getTime(), DAY);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject lesson : lessonsOf(r, r.data("employee_id"))) {
            String date = lesson.get("date").getAsString();
            if (!blank(from) && date.compareTo(from) < 0 || !blank(to) && date.compareTo(to) > 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("id", id(lesson));
            row.addProperty("goods_id", lesson.get("goods_id").getAsString());
            row.addProperty("name", lesson.get("name").getAsString());
            row.addProperty("url", lesson.get("url").getAsString());
            row.addProperty("lesson", date);
            row.addProperty("count", String.valueOf(lesson.getAsJsonArray("student_ids").size()));
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonElement saveHomework(StandInRequest r) throws StandInServer.Refusal {
        JsonObject lesson = server.store().find("hw_lessons", "id", r.data("lesson_id"));
        if (lesson == null || !lesson.get("employee_id").getAsString().equals(r.data("employee_id"))) throw new StandInServer.Refusal("课堂不存在");
        List<String> files = list(r.data().get("file"));
        List<String> students = list(r.data().get("student_id"));
        if (blank(r.data("content")) && files.isEmpty() && blank(r.data("video_url")) && blank(r.data("audio_url"))) {
            throw new StandInServer.Refusal("请填写作业内容");
        }
        if (students.isEmpty()) throw new StandInServer.Refusal("请选择学生");
        for (String student : students) {
            if (!contains(lesson.getAsJsonArray("student_ids"), student)) throw new StandInServer.Refusal("学生不在该课堂");
        }
        if (blank(r.data("deadline"))) throw new StandInServer.Refusal("请选择截止时间");
        JsonObject homework = new JsonObject();
        homework.addProperty("id", String.valueOf(nextId("homeworks")));
        homework.addProperty("lesson_id", id(lesson));
        homework.addProperty("employee_id", r.data("employee_id"));
        homework.addProperty("merchant_id", r.data("merchant_id"));
        homework.addProperty("homework_name", blank(r.data("homework_name")) ? lesson.get("name").getAsString() : r.data("homework_name"));
        homework.addProperty("content", r.data("content") == null ? "" : r.data("content"));
        homework.addProperty("created", format(new Date(), TIME));
        homework.addProperty("deadline", r.data("deadline"));
        JsonArray imgs = new JsonArray();
        for (String file : files) imgs.add(file);
        homework.add("imgs", imgs);
        homework.add("video", media(r.data("video_url"), r.data("video_duration")));
        homework.add("audio", media(r.data("audio_url"), r.data("audio_duration")));
        JsonArray ids = new JsonArray();
        for (String student : students) {
            ids.add(student);
            JsonObject answer = new JsonObject();
            answer.addProperty("id", String.valueOf(nextId("hw_answers")));
            answer.addProperty("homework_id", id(homework));
            answer.addProperty("student_id", student);
            answer.addProperty("status", "1");
            answer.addProperty("is_read", "0");
            answer.addProperty("content", "");
            answer.add("img", new JsonArray());
            for (String f : new String[]{"audio", "video", "score", "comment", "comment_audio"}) answer.add(f, JsonNull.INSTANCE);
            server.store().table("hw_answers").add(answer);
        }
        homework.add("student_ids", ids);
        server.store().table("homeworks").add(homework);
        JsonObject result = new JsonObject();
        result.addProperty("id", id(homework));
        return result;
    }

    private JsonElement getAnswerDetail(StandInRequest r) throws StandInServer.Refusal {
        JsonObject answer = answer(r.data("answer_id"), r);
        JsonObject data = new JsonObject();
        for (String f : new String[]{"id", "content", "img", "audio", "video", "score", "comment", "comment_audio"}) data.add(f, answer.get(f));
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonElement updateAnswer(StandInRequest r) throws StandInServer.Refusal {
        JsonObject answer = answer(r.data("answer_id"), r);
        if ("1".equals(answer.get("status").getAsString())) throw new StandInServer.Refusal("学生还没有提交作业");
        Map<?, ?> audio = map(r.data().get("audio"));
        String url = audio.get("url") instanceof String ? (String) audio.get("url") : null;
        if (blank(r.data("comment")) && blank(url)) throw new StandInServer.Refusal("请输入点评内容");
        answer.addProperty("comment", r.data("comment") == null ? "" : r.data("comment"));
        if (!blank(r.data("score"))) answer.addProperty("score", r.data("score"));
        if (!blank(url)) {
            JsonObject commentAudio = new JsonObject();
            commentAudio.addProperty("url", url);
            commentAudio.addProperty("duration", String.valueOf(audio.get("duration")));
            answer.add("comment_audio", commentAudio);
        }
        answer.addProperty("status", "3");
        return new JsonObject();
    }

    private List<JsonObject> lessonsOf(StandInRequest r, String employeeId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject lesson : server.store().where("hw_lessons", "employee_id", employeeId)) {
            if (employeeId.equals(id(r.employee))) lessons.add(lesson);
        }
        Collections.sort(lessons, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get("date").getAsString().compareTo(a.get("date").getAsString());
            }
        });
        return lessons;
    }

    /** The student's answers to the homework of the lesson. */
    private List<JsonObject> answersOf(String studentId, JsonObject lesson) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject homework : server.store().where("homeworks", "lesson_id", id(lesson))) {
            for (JsonObject answer : server.store().where("hw_answers", "homework_id", id(homework))) {
                if (answer.get("student_id").getAsString().equals(studentId)) found.add(answer);
            }
        }
        return found;
    }

    private JsonObject homework(String id) throws StandInServer.Refusal {
        JsonObject homework = server.store().find("homeworks", "id", id);
        if (homework == null) throw new StandInServer.Refusal("作业不存在");
        return homework;
    }

    /** An answer to homework the asking teacher gave. */
    private JsonObject answer(String id, StandInRequest r) throws StandInServer.Refusal {
        JsonObject answer = server.store().find("hw_answers", "id", id);
        if (answer == null || !homework(answer.get("homework_id").getAsString()).get("employee_id").getAsString().equals(id(r.employee))) {
            throw new StandInServer.Refusal("作业不存在");
        }
        return answer;
    }

    private static JsonArray media(String url, String duration) {
        JsonArray array = new JsonArray();
        if (!blank(url)) {
            JsonObject media = new JsonObject();
            media.addProperty("url", url);
            media.addProperty("duration", blank(duration) ? "0" : duration);
            array.add(media);
        }
        return array;
    }

    private int nextId(String table) {
        int max = 0;
        for (JsonElement e : server.store().table(table)) max = Math.max(max, Integer.parseInt(id(e.getAsJsonObject())));
        return max + 1;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static Map<?, ?> map(Object node) {
        return node instanceof Map ? (Map<?, ?>) node : Collections.emptyMap();
    }

    /** A form list (keys 0..n-1) as strings; empty when missing. */
    private static List<String> list(Object node) {
        List<String> values = new ArrayList<>();
        for (Object v : map(node).values()) if (v instanceof String && !((String) v).isEmpty()) values.add((String) v);
        return values;
    }

    private static String id(JsonObject record) {
        return record.get("id").getAsString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Date days(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c.getTime();
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
