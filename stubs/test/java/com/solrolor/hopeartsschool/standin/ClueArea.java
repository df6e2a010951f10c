package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtClue and ArtCall
// endpoints (sales clues).

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Clues (table clues, each with its guardians in "parents") belong to a merchant and have a
 * liabler, the employee in charge ("" while unassigned). Contact records are in clue_records.
 * The list "type" names a view of the clues, the same as the status of the resource overview's
 * entries: 7 my clues, 8 my clues never contacted, 12 all clues, 13 clues no one is in charge of.
 * The lookup lists (schools, areas, grades, ...) are the clue_* tables of seed-clues.json.
 */
class ClueArea {

    private final StandInServer server;

    ClueArea(StandInServer server) {
        this.server = server;
        server.route("ArtClue/resource", true, this::resource);
        server.route("ArtClue/getList", true, this::getList);
        server.route("ArtClue/getClueScreen", true, this::getClueScreen);
        server.route("ArtClue/getDetail", true, this::getDetail);
        server.route("ArtClue/add", true, r -> save(r, null));
        server.route("ArtClue/edit", true, r -> save(r, clue(r, "id")));
        server.route("ArtClue/addRecord", true, this::addRecord);
        server.route("ArtClue/getLogs", true, this::getLogs);
        server.route("ArtClue/saveDefaultContact", true, this::saveDefaultContact);
        server.route("ArtClue/getSchool", true, this::getSchool);
        server.route("ArtClue/getArea", true, r -> data(table("clue_areas")));
        server.route("ArtClue/getRelation", true, r -> table("clue_relations"));
        server.route("ArtClue/getChannel", true, r -> data(table("clue_channels")));
        server.route("ArtClue/getGrades", true, r -> data(table("clue_grades")));
        server.route("ArtClue/getClasses", true, r -> data(table("clue_school_classes")));
        server.route("ArtClue/getCallStatus", true, r -> data(table("clue_call_statuses")));
        server.route("ArtClue/getIntention", true, r -> data(table("clue_intentions")));
        server.route("ArtClue/getClassification", true, r -> data(table("clue_classifications")));
        server.route("ArtClue/getCampus", true, this::getCampus);
        server.route("ArtClue/getCourse", true, this::getCourse);
        server.route("ArtClue/classScreen", true, this::classScreen);
        server.route("ArtClue/getClass", true, this::getAuditionClasses);
        server.route("ArtClue/getLesson", true, this::getLesson);
        server.route("ArtClue/getLatestLesson", true, this::getLatestLesson);
        server.route("ArtCall/getApplyState", true, this::getApplyState);
        server.route("ArtCall/dialout", true, this::dialout);
    }

    // ---- clues

    private JsonElement resource(StandInRequest request) {
        JsonArray groups = new JsonArray();
        for (JsonElement g : table("clue_resource_groups")) {
            JsonObject group = new JsonObject();
            group.add("title", g.getAsJsonObject().get("title"));
            JsonArray data = new JsonArray();
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("number", String.valueOf(ofType(request, item.get("status").getAsString()).size()));
                data.add(item);
            }
            group.add("data", data);
            groups.add(group);
        }
        return groups;
    }

    /** The merchant's clues in the list of the given type, newest first. */
    private List<JsonObject> ofType(StandInRequest request, String type) {
        String me = request.employee.get("id").getAsString();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject clue : server.store().where("clues", "merchant_id", merchant(request))) {
            String liabler = str(clue, "liabler");
            boolean in;
            switch (type == null ? "" : type) {
                case "7": in = me.equals(liabler); break;
                case "8": in = me.equals(liabler) && records(clue).isEmpty(); break;
                case "13": in = liabler.isEmpty(); break;
                default: in = true;
            }
            if (in) found.add(0, clue);
        }
        return found;
    }

    private JsonElement getList(StandInRequest request) {
        String name = request.data("student_name");
        List<String> channels = list(request, "channel_id");
        List<String> liablers = list(request, "liabler");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject clue : ofType(request, request.data("type"))) {
            if (!empty(name) && !str(clue, "student_name").contains(name)) continue;
            if (!matches(clue, "classification_id", request.data("classification_id"))) continue;
            if (!matches(clue, "status", request.data("status"))) continue;
            if (!matches(clue, "is_hear", request.data("is_hear"))) continue;
            if (!channels.isEmpty() && !channels.contains(str(clue, "channel_id"))) continue;
            if (!liablers.isEmpty() && !liablers.contains(str(clue, "liabler"))) continue;
            rows.add(clue);
        }
        int page = Math.max(1, parse(request.data("curr_page"), 1));
        int size = Math.max(1, parse(request.data("page_size"), 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject clue = rows.get(i);
            JsonObject row = new JsonObject();
            row.add("id", clue.get("id"));
            row.add("student_name", clue.get("student_name"));
            row.add("sex", clue.get("sex"));
            row.add("avatar", clue.get("avatar"));
            row.addProperty("classification", name("clue_classifications", str(clue, "classification_id")));
            row.addProperty("status", name("clue_statuses", str(clue, "status")));
            row.addProperty("contact_num", String.valueOf(records(clue).size()));
            JsonObject main = mainParent(clue);
            row.addProperty("phone", main == null ? "" : str(main, "phone"));
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(rows.size()));
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private JsonElement getClueScreen(StandInRequest request) {
        JsonObject result = new JsonObject();
        result.add("classification", table("clue_classifications"));
        result.add("channel", table("clue_channels"));
        result.add("status", table("clue_statuses"));
        result.add("hear", table("clue_hear"));
        JsonArray liablers = new JsonArray();
        for (JsonObject employee : server.store().where("employees", "merchant_id", merchant(request))) {
            JsonObject member = server.store().find("members", "id", str(employee, "member_id"));
            liablers.add(idName(str(employee, "id"), member == null ? "" : str(member, "realname")));
        }
        result.add("liabler", liablers);
        return result;
    }

    private JsonElement getDetail(StandInRequest request) throws StandInServer.Refusal {
        JsonObject clue = clue(request, "id");
        JsonObject data = new JsonObject();
        data.add("id", clue.get("id"));
        data.add("student_name", clue.get("student_name"));
        data.add("avatar", clue.get("avatar"));
        data.add("birthday", clue.get("birthday"));
        data.add("address", clue.get("address"));
        data.add("sex", idName(str(clue, "sex"), "1".equals(str(clue, "sex")) ? "男" : "2".equals(str(clue, "sex")) ? "女" : ""));
        data.add("school", ref("clue_schools", str(clue, "school_id")));
        data.add("grade", ref("clue_grades", str(clue, "grade_id")));
        data.add("class", ref("clue_school_classes", str(clue, "class_id")));
        data.add("channel", ref("clue_channels", str(clue, "channel_id")));
        String[] levels = {"province", "city", "district", "community"};
        JsonArray areas = table("clue_areas");
        for (String level : levels) {
            JsonObject area = find(areas, str(clue, level + "_id"));
            data.add(level, idName(str(clue, level + "_id"), area == null ? "" : str(area, "name")));
            areas = area != null && area.has("child") ? area.getAsJsonArray("child") : new JsonArray();
        }
        JsonArray parents = new JsonArray();
        for (JsonElement e : clue.getAsJsonArray("parents")) {
            JsonObject parent = e.getAsJsonObject().deepCopy();
            parent.addProperty("relation", name("clue_relations", str(parent, "relation_id")));
            parents.add(parent);
        }
        data.add("parent", parents);
        // the steps a clue goes through, those reached so far marked "1"
        JsonArray steps = new JsonArray();
        int reached = parse(str(clue, "status"), 1);
        for (JsonElement e : table("clue_statuses")) {
            JsonObject step = new JsonObject();
            int id = parse(str(e.getAsJsonObject(), "id"), 0);
            step.addProperty("title", str(e.getAsJsonObject(), "name"));
            step.addProperty("status", id <= reached ? "1" : "2");
            step.addProperty("content", id <= reached ? "已完成" : "");
            step.addProperty("created", id == 1 ? str(clue, "created") : "");
            steps.add(step);
        }
        data.add("status", steps);
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    /** add (clue null) or edit: a student name and a guardian's phone are required. */
    private JsonElement save(StandInRequest request, JsonObject clue) throws StandInServer.Refusal {
        String name = request.data("student_name");
        if (empty(name)) throw new StandInServer.Refusal("请填写学生姓名");
        JsonArray sent;
        try {
            sent = new JsonParser().parse(empty(request.data("parent")) ? "[]" : request.data("parent")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new StandInServer.Refusal("监护人信息有误");
        }
        String id = clue == null ? next("clues") : str(clue, "id");
        JsonArray parents = new JsonArray();
        for (JsonElement e : sent) {
            JsonObject p = e.getAsJsonObject();
            if (empty(str(p, "phone"))) continue;
            if (!str(p, "phone").matches("1\\d{10}")) throw new StandInServer.Refusal("监护人电话有误");
            JsonObject parent = new JsonObject();
            parent.addProperty("id", id + "-" + (parents.size() + 1));
            parent.addProperty("name", str(p, "name"));
            parent.addProperty("phone", str(p, "phone"));
            parent.addProperty("relation_id", str(p, "relation_id"));
            parent.addProperty("wechat", "");
            parent.addProperty("is_main", parents.size() == 0 ? "1" : "2");
            parents.add(parent);
        }
        if (parents.size() == 0) throw new StandInServer.Refusal("请填写监护人电话");
        if (clue == null) {
            clue = new JsonObject();
            clue.addProperty("id", id);
            clue.addProperty("merchant_id", merchant(request));
            clue.addProperty("liabler", request.employee.get("id").getAsString());
            clue.addProperty("status", "1");
            clue.addProperty("is_hear", "2");
            clue.addProperty("classification_id", "");
            clue.addProperty("avatar", "");
            clue.addProperty("created", now("yyyy-MM-dd"));
            server.store().table("clues").add(clue);
        }
        clue.addProperty("student_name", name);
        clue.add("parents", parents);
        for (String field : new String[]{"sex", "birthday", "school_id", "province_id", "city_id", "district_id",
                "community_id", "address", "grade_id", "class_id"}) {
            clue.addProperty(field, str(request.data(), field));
        }
        clue.addProperty("channel_id", str(request.data(), "channel"));
        return new JsonObject();
    }

    private JsonElement addRecord(StandInRequest request) throws StandInServer.Refusal {
        JsonObject clue = clue(request, "clue_id");
        if (empty(request.data("content"))) throw new StandInServer.Refusal("请填写沟通内容");
        JsonObject record = new JsonObject();
        record.addProperty("id", next("clue_records"));
        record.add("clue_id", clue.get("id"));
        record.addProperty("employee_id", request.employee.get("id").getAsString());
        for (String field : new String[]{"call_status", "content", "intention_id", "next_contact_date", "classification_id",
                "campus_id", "course_id", "lesson"}) {
            record.addProperty(field, str(request.data(), field));
        }
        record.addProperty("datetime", now("yyyy-MM-dd HH:mm"));
        server.store().table("clue_records").add(record);
        // a contacted clue is being followed up; a picked trial lesson makes it a trial one
        if ("1".equals(str(clue, "status"))) clue.addProperty("status", "2");
        if (!empty(request.data("lesson"))) {
            clue.addProperty("is_hear", "1");
            clue.addProperty("status", "3");
        }
        if (!empty(request.data("classification_id"))) clue.addProperty("classification_id", request.data("classification_id"));
        return new JsonObject();
    }

    private JsonElement getLogs(StandInRequest request) throws StandInServer.Refusal {
        List<JsonObject> records = records(clue(request, "clue_id"));
        int page = Math.max(1, parse(request.data("curr_page"), 1));
        int size = Math.max(1, parse(request.data("page_size"), 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(records.size(), page * size); i++) {
            JsonObject record = records.get(i);
            JsonObject employee = server.store().find("employees", "id", str(record, "employee_id"));
            JsonObject member = employee == null ? null : server.store().find("members", "id", str(employee, "member_id"));
            String status = name("clue_call_statuses", str(record, "call_status"));
            JsonObject row = new JsonObject();
            row.add("content", record.get("content"));
            row.add("datetime", record.get("datetime"));
            row.addProperty("title", (member == null ? "" : str(member, "realname")) + (empty(status) ? "" : " " + status));
            String intention = name("clue_intentions", str(record, "intention_id"));
            row.addProperty("ext", empty(intention) ? "" : "意向: " + intention);
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", records.size());
        result.addProperty("total_page", (records.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private JsonElement saveDefaultContact(StandInRequest request) throws StandInServer.Refusal {
        JsonObject clue = clue(request, "clue_id");
        JsonObject chosen = find(clue.getAsJsonArray("parents"), request.data("parent_id"));
        if (chosen == null) throw new StandInServer.Refusal("联系人不存在");
        for (JsonElement e : clue.getAsJsonArray("parents")) e.getAsJsonObject().addProperty("is_main", "2");
        chosen.addProperty("is_main", "1");
        return new JsonObject();
    }

    // ---- lookups

    private JsonElement getSchool(StandInRequest request) {
        String name = request.data("name");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement e : table("clue_schools")) {
            JsonObject school = e.getAsJsonObject();
            if (!empty(name) && !str(school, "name").contains(name)) continue;
            if (!groups.containsKey(str(school, "initial"))) groups.put(str(school, "initial"), new JsonArray());
            groups.get(str(school, "initial")).add(idName(str(school, "id"), str(school, "name")));
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("initial", g.getKey());
            group.add("item", g.getValue());
            data.add(group);
        }
        return data(data);
    }

    private JsonElement getCampus(StandInRequest request) {
        JsonArray data = new JsonArray();
        for (JsonObject campus : server.store().where("campuses", "merchant_id", merchant(request))) {
            data.add(idName(str(campus, "id"), str(campus, "name")));
        }
        return data(data);
    }

    private JsonElement getCourse(StandInRequest request) {
        JsonArray data = new JsonArray();
        for (JsonElement e : table("clue_courses")) {
            String campus = request.data("campus_id");
            if (empty(campus) || campus.equals(str(e.getAsJsonObject(), "campus_id"))) {
                data.add(idName(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name")));
            }
        }
        return data(data);
    }

    /** The audition classes' filter: campuses as "branch", their branches as "campus". */
    private JsonElement classScreen(StandInRequest request) {
        String branchName = request.data("branch_name");
        JsonArray branch = new JsonArray();
        for (JsonObject campus : server.store().where("campuses", "merchant_id", merchant(request))) {
            if (empty(branchName) || str(campus, "name").contains(branchName)) branch.add(idName(str(campus, "id"), str(campus, "name")));
        }
        JsonObject result = new JsonObject();
        result.add("branch", branch);
        result.add("campus", table("clue_branches"));
        result.add("category", table("clue_categories"));
        result.add("course_type", table("clue_course_types"));
        result.add("grade", table("clue_grades"));
        return result;
    }

    private JsonElement getAuditionClasses(StandInRequest request) {
        List<String> categories = new ArrayList<>();
        if (!empty(request.data("category_id"))) {
            for (JsonElement e : new JsonParser().parse(request.data("category_id")).getAsJsonArray()) {
                if (!e.isJsonNull()) categories.add(e.getAsString());
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table("clue_audition_classes")) {
            JsonObject c = e.getAsJsonObject();
            String name = request.data("name");
            if (!empty(name) && !str(c, "name").contains(name)) continue;
            if (!matches(c, "campus_id", request.data("campus_id")) || !matches(c, "branch_id", request.data("branch_id"))
                    || !matches(c, "course_type", request.data("course_type")) || !matches(c, "grade_id", request.data("grade_id"))) continue;
            if (!categories.isEmpty() && !categories.contains(str(c, "category_id"))) continue;
            rows.add(c);
        }
        int page = Math.max(1, parse(request.data("curr_page"), 1));
        int size = Math.max(1, parse(request.data("page_size"), 20));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject row = rows.get(i).deepCopy();
            JsonObject campus = server.store().find("campuses", "id", str(row, "campus_id"));
            row.addProperty("campus_name", campus == null ? "" : str(campus, "name"));
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(rows.size()));
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private JsonElement getLesson(StandInRequest request) {
        JsonArray data = new JsonArray();
        for (JsonObject lesson : server.store().where("clue_lessons", "class_id", request.data("class_id"))) data.add(lesson);
        return data(data);
    }

    /** The class's next lesson from today that still has room. */
    private JsonElement getLatestLesson(StandInRequest request) throws StandInServer.Refusal {
        String today = now("yyyy-MM-dd");
        JsonObject latest = null;
        for (JsonObject lesson : server.store().where("clue_lessons", "class_id", request.data("class_id"))) {
            if (str(lesson, "open_date").compareTo(today) >= 0 && !"1".equals(str(lesson, "is_full"))
                    && (latest == null || str(lesson, "open_date").compareTo(str(latest, "open_date")) < 0)) latest = lesson;
        }
        if (latest == null) throw new StandInServer.Refusal("该班级没有可试听的课次");
        JsonObject result = new JsonObject();
        result.add("data", latest);
        return result;
    }

    // ---- calling out

    private JsonElement getApplyState(StandInRequest request) {
        JsonArray result = new JsonArray();
        for (JsonObject state : server.store().where("clue_apply_states", "employee_id", request.data("employee_id"))) {
            JsonObject r = new JsonObject();
            r.add("name", state.get("name"));
            r.add("status", state.get("status"));
            result.add(r);
        }
        return result;
    }

    /** A network call needs the employee's "网络电话" open (status 2); each call is logged. */
    private JsonElement dialout(StandInRequest request) throws StandInServer.Refusal {
        boolean open = false;
        for (JsonObject state : server.store().where("clue_apply_states", "employee_id", request.data("employee_id"))) {
            open |= "网络电话".equals(str(state, "name")) && "2".equals(str(state, "status"));
        }
        if (!open) throw new StandInServer.Refusal("未分配座席");
        clue(request, "clue_id");
        JsonObject call = new JsonObject();
        call.addProperty("clue_id", request.data("clue_id"));
        call.addProperty("employee_id", request.data("employee_id"));
        call.addProperty("phone", request.data("phone"));
        call.addProperty("created", now("yyyy-MM-dd HH:mm:ss"));
        server.store().table("clue_calls").add(call);
        return new JsonObject();
    }

    // ---- helpers

    private JsonObject clue(StandInRequest request, String field) throws StandInServer.Refusal {
        JsonObject clue = server.store().find("clues", "id", request.data(field));
        if (clue == null || !merchant(request).equals(str(clue, "merchant_id"))) throw new StandInServer.Refusal("线索不存在");
        return clue;
    }

    /** The clue's contact records, newest first. */
    private List<JsonObject> records(JsonObject clue) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject r : server.store().where("clue_records", "clue_id", str(clue, "id"))) records.add(0, r);
        return records;
    }

    private static JsonObject mainParent(JsonObject clue) {
        for (JsonElement e : clue.getAsJsonArray("parents")) {
            if ("1".equals(str(e.getAsJsonObject(), "is_main"))) return e.getAsJsonObject();
        }
        return null;
    }

    private String merchant(StandInRequest request) {
        return request.employee.get("merchant_id").getAsString();
    }

    private JsonArray table(String name) {
        JsonArray table = server.store().table(name);
        return table == null ? new JsonArray() : table;
    }

    private String next(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, parse(str(e.getAsJsonObject(), "id"), 0));
        return String.valueOf(max + 1);
    }

    private String name(String table, String id) {
        JsonObject found = find(table(table), id);
        return found == null ? "" : str(found, "name");
    }

    private JsonObject ref(String table, String id) {
        return idName(id, name(table, id));
    }

    private static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject idName(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject data(JsonArray data) {
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private static boolean matches(JsonObject o, String field, String wanted) {
        return empty(wanted) || wanted.equals(str(o, field));
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(StandInRequest request, String name) {
        List<String> values = new ArrayList<>();
        Object node = request.data().get(name);
        if (node instanceof Map) {
            for (Object v : ((Map<String, Object>) node).values()) if (v instanceof String && !empty((String) v)) values.add((String) v);
        }
        return values;
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static String str(Map<String, Object> data, String field) {
        Object v = data.get(field);
        return v instanceof String ? (String) v : "";
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
