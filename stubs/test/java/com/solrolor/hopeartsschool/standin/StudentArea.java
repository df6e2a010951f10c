package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtStudent endpoints (my
// students, their filter and call notes) and the ArtStudentWorks endpoints (their works).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Students ("my_students": initial, phone, birthday yyyy-MM-dd, status, class_ids, employee_ids)
 * are those of the employees in employee_ids; their classes are "student_classes", the status
 * choices "student_statuses", the birthday periods "birthday_codes" (D today, W this week, M this
 * month; 1 this, 2 the next one). A call note goes to "student_notes" and num counts them. Works
 * ("student_works", mode 1 art, 2 silhouette) hold photos ("work_contents", is_delete) and
 * comments ("work_comments"); a student's works_count / silhouette_count count the photos left.
 */
class StudentArea {

    private final StandInServer server;

    StudentArea(StandInServer server) {
        this.server = server;
        server.route("ArtStudent/getList", true, this::getList);
        server.route("ArtStudent/studentScreen", true, this::studentScreen);
        server.route("ArtStudent/addNote", true, this::addNote);
        server.route("ArtStudent/addQzyNote", true, this::addQzyNote);
        server.route("ArtStudentWorks/getStudentWorksList", true, this::getStudentWorksList);
        server.route("ArtStudentWorks/addStudentWorks", true, this::addStudentWorks);
        server.route("ArtStudentWorks/editStudentWorks", true, this::editStudentWorks);
        server.route("ArtStudentWorks/getPhotoFrame", true, this::getPhotoFrame);
        server.route("ArtStudentWorks/addComment", true, this::addComment);
    }

    /** Students grouped by initial (A..Z), each group by name; every filter given narrows the list. */
    private JsonElement getList(StandInRequest request) throws StandInServer.Refusal {
        StandInStore store = server.store();
        String employeeId = request.data("employee_id");
        String name = request.data("name");
        String status = request.data("type");
        String classId = request.data("goods_id");
        Set<String> birthdays = birthdays(request.data("timecode"), request.data("start_time"), request.data("end_time"));
        Map<String, List<JsonObject>> groups = new TreeMap<>();
        for (JsonElement e : store.table("my_students")) {
            JsonObject student = e.getAsJsonObject();
            if (!has(student.getAsJsonArray("employee_ids"), employeeId)) continue;
            if (!empty(name) && !student.get("name").getAsString().contains(name)) continue;
            if (!empty(status) && !status.equals(student.get("status").getAsString())) continue;
            if (!empty(classId) && !has(student.getAsJsonArray("class_ids"), classId)) continue;
            if (birthdays != null && !birthdays.contains(student.get("birthday").getAsString().substring(5))) continue;
            String initial = student.get("initial").getAsString();
            if (!groups.containsKey(initial)) groups.put(initial, new ArrayList<JsonObject>());
            groups.get(initial).add(student);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            group.getValue().sort((a, b) -> a.get("name").getAsString().compareTo(b.get("name").getAsString()));
            JsonArray items = new JsonArray();
            for (JsonObject student : group.getValue()) items.add(item(student));
            JsonObject g = new JsonObject();
            g.addProperty("initial", group.getKey());
            g.add("item", items);
            data.add(g);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonObject item(JsonObject student) {
        StandInStore store = server.store();
        String id = student.get("id").getAsString();
        JsonArray goods = new JsonArray();
        for (JsonElement classId : student.getAsJsonArray("class_ids")) {
            JsonObject c = store.find("student_classes", "id", classId.getAsString());
            if (c != null) goods.add(c.get("name").getAsString());
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.add("name", student.get("name"));
        item.add("phone", student.get("phone"));
        item.add("birthday", student.get("birthday"));
        item.add("avatar", student.get("avatar"));
        item.addProperty("num", String.valueOf(store.where("student_notes", "student_id", id).size()));
        item.add("goods", goods);
        item.addProperty("works_count", String.valueOf(photos(id, "1")));
        item.addProperty("silhouette_count", String.valueOf(photos(id, "2")));
        return item;
    }

    /** The photos left in the student's works of the mode. */
    private int photos(String studentId, String mode) {
        int count = 0;
        for (JsonObject work : server.store().where("student_works", "student_id", studentId)) {
            if (mode.equals(work.get("mode").getAsString())) count += contents(work).size();
        }
        return count;
    }

    /**
     * The MM-dd days of the period code, or of start..end (yyyy-MM-dd); null when neither is given.
     */
    private static Set<String> birthdays(String code, String start, String end) throws StandInServer.Refusal {
        Calendar from = Calendar.getInstance();
        Calendar to = Calendar.getInstance();
        if (!empty(code)) {
            int next = code.endsWith("2") ? 1 : 0;
            if (code.startsWith("D")) {
                from.add(Calendar.DAY_OF_MONTH, next);
                to.setTime(from.getTime());
            } else if (code.startsWith("W")) {
                from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
                from.add(Calendar.WEEK_OF_YEAR, next);
                to.setTime(from.getTime());
                to.add(Calendar.DAY_OF_MONTH, 6);
            } else if (code.startsWith("M")) {
                from.set(Calendar.DAY_OF_MONTH, 1);
                from.add(Calendar.MONTH, next);
                to.setTime(from.getTime());
                to.set(Calendar.DAY_OF_MONTH, to.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                throw new StandInServer.Refusal("未知的时间段");
            }
        } else if (!empty(start) && !empty(end)) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                from.setTime(format.parse(start));
                to.setTime(format.parse(end));
            } catch (java.text.ParseException e) {
                throw new StandInServer.Refusal("日期格式错误");
            }
        } else {
            return null;
        }
        Set<String> days = new HashSet<>();
        SimpleDateFormat monthDay = new SimpleDateFormat("MM-dd", Locale.US);
        for (int i = 0; i < 366 && !from.after(to); i++) {
            days.add(monthDay.format(from.getTime()));
            from.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** The employee's classes, the status choices and the birthday periods. */
    private JsonElement studentScreen(StandInRequest request) {
        StandInStore store = server.store();
        JsonArray goods = new JsonArray();
        for (JsonObject c : store.where("student_classes", "employee_id", request.data("employee_id"))) {
            goods.add(option(c));
        }
        JsonArray status = new JsonArray();
        for (JsonElement s : store.table("student_statuses")) status.add(option(s.getAsJsonObject()));
        JsonObject result = new JsonObject();
        result.add("goods", goods);
        result.add("status", status);
        result.add("timecode", store.table("birthday_codes").deepCopy());
        return result;
    }

    private static JsonObject option(JsonObject row) {
        JsonObject o = new JsonObject();
        o.add("id", row.get("id"));
        o.add("name", row.get("name"));
        return o;
    }

    /** The employee called the student's parent (a student of my students or of attendance). */
    private JsonElement addNote(StandInRequest request) throws StandInServer.Refusal {
        String studentId = request.data("student_id");
        if (server.store().find("my_students", "id", studentId) == null
                && server.store().find("attend_students", "id", studentId) == null) throw new StandInServer.Refusal("学员不存在");
        note(request.data("employee_id"), studentId, "1");
        return new JsonObject();
    }

    /** A diary note of the signed-in employee, tied to no student. */
    private JsonElement addQzyNote(StandInRequest request) {
        note(request.employee.get("id").getAsString(), "", "2");
        return new JsonObject();
    }

    private void note(String employeeId, String studentId, String type) {
        JsonArray notes = server.store().table("student_notes");
        JsonObject note = new JsonObject();
        note.addProperty("id", String.valueOf(notes.size() + 1));
        note.addProperty("employee_id", employeeId);
        note.addProperty("student_id", studentId);
        note.addProperty("type", type);
        note.addProperty("created", now());
        notes.add(note);
    }

    /** The student's works of the mode with photos left, the latest first, paged. */
    private JsonElement getStudentWorksList(StandInRequest request) {
        StandInStore store = server.store();
        String mode = request.data("mode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject work : store.where("student_works", "student_id", request.data("student_id"))) {
            List<JsonObject> contents = contents(work);
            if (contents.isEmpty() || !empty(mode) && !mode.equals(work.get("mode").getAsString())) continue;
            String workId = work.get("id").getAsString();
            JsonArray contentWork = new JsonArray();
            for (JsonObject content : contents) {
                JsonObject c = content.deepCopy();
                c.addProperty("student_id", work.get("student_id").getAsString());
                c.add("work_type", work.get("mode"));
                contentWork.add(c);
            }
            JsonArray commentWork = new JsonArray();
            for (JsonObject comment : store.where("work_comments", "student_work_id", workId)) commentWork.add(comment);
            JsonObject row = new JsonObject();
            row.addProperty("student_work_id", workId);
            row.add("upload_date", work.get("upload_date"));
            row.add("comment_work", commentWork);
            row.add("content_work", contentWork);
            rows.add(row);
        }
        rows.sort((a, b) -> b.get("upload_date").getAsString().compareTo(a.get("upload_date").getAsString()));
        int page = Math.max(1, Integer.parseInt(request.data("curr_page")));
        int size = Math.max(1, Integer.parseInt(request.data("page_size")));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("total", rows.size());
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private List<JsonObject> contents(JsonObject work) {
        List<JsonObject> left = new ArrayList<>();
        for (JsonObject content : server.store().where("work_contents", "student_work_id", work.get("id").getAsString())) {
            if ("0".equals(content.get("is_delete").getAsString())) left.add(content);
        }
        return left;
    }

    /** A new work of the student: the uploaded photos (paths with their file_type) and the note. */
    private JsonElement addStudentWorks(StandInRequest request) throws StandInServer.Refusal {
        StandInStore store = server.store();
        String studentId = request.data("student_id");
        String mode = request.data("mode");
        if (store.find("my_students", "id", studentId) == null) throw new StandInServer.Refusal("学员不存在");
        if (!"1".equals(mode) && !"2".equals(mode)) throw new StandInServer.Refusal("作品类型错误");
        List<String> paths = list(request, "paths");
        List<String> types = list(request, "file_type");
        if (paths.isEmpty()) throw new StandInServer.Refusal("请上传作品");
        if (paths.size() != types.size()) throw new StandInServer.Refusal("参数错误: file_type");
        JsonArray works = store.table("student_works");
        String workId = String.valueOf(works.size() + 1);
        JsonObject work = new JsonObject();
        work.addProperty("id", workId);
        work.addProperty("student_id", studentId);
        work.addProperty("mode", mode);
        work.addProperty("merchant_id", request.data("merchant_id"));
        work.addProperty("teacher_id", request.data("teacher_id"));
        work.addProperty("content", request.data("content"));
        work.addProperty("upload_date", now());
        works.add(work);
        JsonArray contents = store.table("work_contents");
        for (int i = 0; i < paths.size(); i++) {
            JsonObject content = new JsonObject();
            content.addProperty("id", String.valueOf(contents.size() + 1));
            content.addProperty("student_work_id", workId);
            content.addProperty("file_path", paths.get(i));
            content.addProperty("file_type", types.get(i));
            content.addProperty("creator_id", request.data("teacher_id"));
            content.addProperty("created", now());
            content.addProperty("is_delete", "0");
            contents.add(content);
        }
        JsonObject result = new JsonObject();
        result.addProperty("id", workId);
        return result;
    }

    /** Deletes the photos path_id names. */
    private JsonElement editStudentWorks(StandInRequest request) throws StandInServer.Refusal {
        List<String> ids = list(request, "path_id");
        if (ids.isEmpty()) throw new StandInServer.Refusal("请选择要删除的作品");
        for (String id : ids) {
            JsonObject content = server.store().find("work_contents", "id", id);
            if (content == null) throw new StandInServer.Refusal("作品不存在");
            content.addProperty("is_delete", "1");
            content.addProperty("modifier_id", request.data("modifier_id"));
            content.addProperty("modified", now());
        }
        return new JsonObject();
    }

    /** The frames on the shelf, those whose name holds branch_name when given. */
    private JsonElement getPhotoFrame(StandInRequest request) {
        String name = request.data("branch_name");
        JsonArray data = new JsonArray();
        for (JsonObject frame : server.store().where("photo_frames", "is_shelf", "1")) {
            if (empty(name) || frame.get("name").getAsString().contains(name)) data.add(frame);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(data.size()));
        result.addProperty("total_page", "1");
        result.add("data", data);
        return result;
    }

    /** A comment on the work, under the commenter's name and avatar. */
    private JsonElement addComment(StandInRequest request) throws StandInServer.Refusal {
        StandInStore store = server.store();
        String workId = request.data("student_work_id");
        String content = request.data("content");
        if (empty(workId) || store.find("student_works", "id", workId) == null) throw new StandInServer.Refusal("作品不存在");
        if (empty(content)) throw new StandInServer.Refusal("请输入评论内容");
        JsonObject employee = store.find("employees", "id", request.data("creator_id"));
        JsonObject member = employee == null ? request.member : store.find("members", "id", employee.get("member_id").getAsString());
        JsonArray comments = store.table("work_comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(comments.size() + 1));
        comment.addProperty("student_work_id", workId);
        comment.addProperty("student_id", request.data("student_id"));
        comment.addProperty("merchant_id", request.data("merchant_id"));
        comment.addProperty("creator_id", request.data("creator_id"));
        comment.addProperty("content", content);
        comment.addProperty("created", now());
        comment.add("user_name", member.get("realname"));
        comment.add("avatar", member.get("avatar"));
        comments.add(comment);
        return new JsonObject();
    }

    /** A list field of the form (data[name][0], data[name][1], ...). */
    @SuppressWarnings("unchecked")
    private static List<String> list(StandInRequest request, String name) {
        List<String> values = new ArrayList<>();
        Object node = request.data().get(name);
        if (node instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) node;
            for (int i = 0; map.containsKey(String.valueOf(i)); i++) values.add((String) map.get(String.valueOf(i)));
        }
        return values;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
