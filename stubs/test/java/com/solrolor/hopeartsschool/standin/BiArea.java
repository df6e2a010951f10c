package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtBi data endpoints.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every figure is counted from the dated bi_records of the store (seeded with "day" offsets from
 * today, dated here), over the branch campuses the employee may see (his campus_ids' branches, or
 * the campus_id list asked) and the people asked: type "1" the employee himself, "2" his team
 * (bi_staff with him as leader) or the search_employee_id list. Without a date range a figure or
 * list is today's; the health index is the month asked (this month when none).
 */
class BiArea {

    private final StandInServer server;

    BiArea(StandInServer server) {
        this.server = server;
        for (JsonElement e : server.store().table("bi_records")) {
            JsonObject record = e.getAsJsonObject();
            record.addProperty("date", LocalDate.now().plusDays(record.get("day").getAsInt()).toString());
        }
        server.route("ArtBi/getEmpDataAuthCampus", true, this::getEmpDataAuthCampus);
        server.route("ArtBi/getOperationDaily", true, this::getOperationDaily);
        server.route("ArtBi/getRevenueList", true, r -> detailList(r, "revenue", true));
        server.route("ArtBi/getClassConsumptionList", true, r -> detailList(r, "lesson", true));
        server.route("ArtBi/getEnrolmentTimeList", true, r -> detailList(r, "enrolment", false));
        server.route("ArtBi/getHealthIndex", true, this::getHealthIndex);
        server.route("ArtBi/getMarketBriefing", true, this::getMarketBriefing);
        server.route("ArtBi/getMarketBriefingTeamEmp", true, this::getMarketBriefingTeamEmp);
        server.route("ArtBi/getMarketBriefingDispatchQuantity", true, r -> marketList(r, "dispatch"));
        server.route("ArtBi/getMarketBriefingEffectiveCallVolume", true, r -> marketList(r, "call"));
        server.route("ArtBi/getMarketBriefingVolume", true, r -> marketList(r, "deal"));
        server.route("ArtBi/getAcademic", true, this::getAcademic);
        server.route("ArtBi/classStudentNumList", true, this::classStudentNumList);
        server.route("ArtBi/examinationNumList", true, this::examinationNumList);
    }

    // ---- campuses and people

    private JsonObject employee(StandInRequest request) throws StandInServer.Refusal {
        JsonObject employee = server.store().find("employees", "id", request.data("employee_id"));
        if (employee == null) throw new StandInServer.Refusal("员工不存在");
        return employee;
    }

    /** The employee's campuses (campus_ids). */
    private List<JsonObject> campuses(JsonObject employee) {
        List<JsonObject> campuses = new ArrayList<>();
        for (JsonElement id : employee.getAsJsonArray("campus_ids")) {
            JsonObject campus = server.store().find("campuses", "id", id.getAsString());
            if (campus != null) campuses.add(campus);
        }
        return campuses;
    }

    /** The branch ids asked (campus_id list), else every branch of the employee's campuses. */
    private Set<String> branches(StandInRequest request, JsonObject employee) {
        Set<String> asked = new LinkedHashSet<>(list(request, "campus_id"));
        if (!asked.isEmpty()) return asked;
        Set<String> all = new LinkedHashSet<>();
        for (JsonObject campus : campuses(employee)) {
            for (JsonObject branch : server.store().where("branch_campuses", "pid", campus.get("id").getAsString())) {
                all.add(branch.get("id").getAsString());
            }
        }
        return all;
    }

    private List<JsonObject> team(String leaderId) {
        return server.store().where("bi_staff", "leader_id", leaderId);
    }

    /** Type "2": the search_employee_id list, else the team; otherwise the employee himself. */
    private Set<String> people(StandInRequest request, String searchField) {
        Set<String> people = new LinkedHashSet<>();
        if ("2".equals(request.data("type"))) {
            people.addAll(list(request, searchField));
            if (people.isEmpty()) {
                for (JsonObject member : team(request.data("employee_id"))) people.add(member.get("employee_id").getAsString());
            }
        } else {
            people.add(request.data("employee_id"));
        }
        return people;
    }

    private String name(String table, String field, String id, String nameField) {
        JsonObject found = server.store().find(table, field, id);
        return found == null ? "" : found.get(nameField).getAsString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> list(StandInRequest request, String name) {
        Object value = request.data().get(name);
        List<String> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Object v : ((Map<String, Object>) value).values()) list.add((String) v);
        }
        return list;
    }

    // ---- records

    /** Records of the kind in the branches, by the people (null: anyone), dated from..to. */
    private List<JsonObject> records(String kind, Collection<String> branches, Collection<String> people, String from, String to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : server.store().where("bi_records", "kind", kind)) {
            String date = record.get("date").getAsString();
            if (branches.contains(record.get("campus_id").getAsString())
                    && (people == null || people.contains(record.get("employee_id").getAsString()))
                    && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) {
                found.add(record);
            }
        }
        found.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return found;
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** start_date..end_date when both are given, else today. */
    private static String[] range(StandInRequest request) {
        String from = request.data("start_date"), to = request.data("end_date");
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) return new String[]{today(), today()};
        return new String[]{from, to};
    }

    private static int sum(List<JsonObject> records) {
        int sum = 0;
        for (JsonObject record : records) sum += record.get("amount").getAsInt();
        return sum;
    }

    private static Set<String> distinct(List<JsonObject> records, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject record : records) values.add(record.get(field).getAsString());
        return values;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(part * 100f / whole) + "%";
    }

    private static String ratio(int a, int b) {
        return b == 0 ? "0" : String.format(Locale.US, "%.1f", (float) a / b);
    }

    private static int count(List<JsonObject> records, String field, String value) {
        int n = 0;
        for (JsonObject record : records) if (value.equals(record.get(field).getAsString())) n++;
        return n;
    }

    // ---- endpoints

    private JsonElement getEmpDataAuthCampus(StandInRequest request) throws StandInServer.Refusal {
        JsonArray data = new JsonArray();
        for (JsonObject campus : campuses(employee(request))) {
            JsonObject c = new JsonObject();
            c.add("id", campus.get("id"));
            c.addProperty("pid", "0");
            c.add("name", campus.get("name"));
            c.add("department_name", campus.get("name"));
            JsonArray son = new JsonArray();
            for (JsonObject branch : server.store().where("branch_campuses", "pid", campus.get("id").getAsString())) {
                JsonObject b = new JsonObject();
                b.add("id", branch.get("id"));
                b.add("pid", branch.get("pid"));
                b.add("department_name", branch.get("department_name"));
                b.addProperty("checked", true);
                son.add(b);
            }
            c.add("son", son);
            data.add(c);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonElement getOperationDaily(StandInRequest request) throws StandInServer.Refusal {
        Set<String> branches = branches(request, employee(request));
        JsonObject result = new JsonObject();
        result.addProperty("revenue", String.valueOf(sum(records("revenue", branches, null, today(), today()))));
        result.addProperty("class_consumption", String.valueOf(sum(records("lesson", branches, null, today(), today()))));
        result.addProperty("enrolment_time", String.valueOf(records("enrolment", branches, null, today(), today()).size()));
        return result;
    }

    /** Today's figure per campus (p_name, p_campus_sum) and per branch (campus_list). */
    private JsonElement detailList(StandInRequest request, String kind, boolean amounts) throws StandInServer.Refusal {
        JsonArray result = new JsonArray();
        for (JsonObject campus : campuses(employee(request))) {
            JsonObject c = new JsonObject();
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonObject branch : server.store().where("branch_campuses", "pid", campus.get("id").getAsString())) {
                List<JsonObject> found = records(kind, java.util.Collections.singleton(branch.get("id").getAsString()), null, today(), today());
                int value = amounts ? sum(found) : found.size();
                JsonObject b = new JsonObject();
                b.add("campus_name", branch.get("department_name"));
                b.addProperty("campus_sum", value);
                list.add(b);
                total += value;
            }
            c.add("p_name", campus.get("name"));
            c.addProperty("p_campus_sum", String.valueOf(total));
            c.add("campus_list", list);
            result.add(c);
        }
        return result;
    }

    private JsonElement getHealthIndex(StandInRequest request) throws StandInServer.Refusal {
        Set<String> branches = branches(request, employee(request));
        String year = request.data("year"), month = request.data("month");
        LocalDate first = year == null || year.isEmpty() || month == null || month.isEmpty()
                ? LocalDate.now().withDayOfMonth(1) : LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
        String from = first.toString(), to = first.plusMonths(1).minusDays(1).toString();
        List<JsonObject> lessons = records("lesson", branches, null, from, to);
        List<JsonObject> enrolments = records("enrolment", branches, null, from, to);
        Set<String> students = distinct(lessons, "student_name");
        Set<String> classes = distinct(lessons, "goods_name");
        int full = 0;
        for (String goods : classes) {
            JsonObject theClass = server.store().find("bi_classes", "goods_name", goods);
            int inClass = 0;
            for (JsonObject lesson : lessons) if (goods.equals(lesson.get("goods_name").getAsString())) inClass++;
            if (theClass != null && inClass >= theClass.get("capacity").getAsInt()) full++;
        }
        int places = 0;
        for (String branch : branches) {
            JsonObject b = server.store().find("branch_campuses", "id", branch);
            if (b != null) places += b.get("capacity").getAsInt();
        }
        JsonObject result = new JsonObject();
        result.addProperty("rttendance_rate", percent(count(lessons, "attended", "1"), lessons.size()));
        result.addProperty("class_average", ratio(students.size(), classes.size()));
        result.addProperty("full_garden_rate", percent(students.size(), places));
        result.addProperty("teacher_student_ratio", "1:" + ratio(students.size(), distinct(lessons, "employee_id").size()));
        result.addProperty("full_class_rate", percent(full, classes.size()));
        result.addProperty("renewal_rate", percent(count(enrolments, "renew", "1"), enrolments.size()));
        result.addProperty("number_of_enrolment", String.valueOf(students.size()));
        return result;
    }

    private JsonElement getMarketBriefing(StandInRequest request) throws StandInServer.Refusal {
        Set<String> branches = branches(request, employee(request));
        Set<String> people = people(request, "search_employee_id");
        JsonObject result = new JsonObject();
        result.addProperty("dispatch_quantity", String.valueOf(records("dispatch", branches, people, today(), today()).size()));
        result.addProperty("effective_call_volume", String.valueOf(records("call", branches, people, today(), today()).size()));
        result.addProperty("volume", String.valueOf(records("deal", branches, people, today(), today()).size()));
        return result;
    }

    private JsonElement getMarketBriefingTeamEmp(StandInRequest request) throws StandInServer.Refusal {
        JsonArray data = new JsonArray();
        for (JsonObject member : team(employee(request).get("id").getAsString())) {
            JsonObject m = new JsonObject();
            m.add("employee_id", member.get("employee_id"));
            m.add("name", member.get("name"));
            m.addProperty("checked", true);
            data.add(m);
        }
        JsonObject result = new JsonObject();
        result.add("data", data);
        return result;
    }

    private JsonElement getAcademic(StandInRequest request) throws StandInServer.Refusal {
        Set<String> branches = branches(request, employee(request));
        Set<String> people = people(request, "search_employee_id");
        Set<String> classLessons = new LinkedHashSet<>();
        for (JsonObject lesson : records("lesson", branches, people, today(), today())) {
            classLessons.add(lesson.get("goods_name").getAsString() + "|" + lesson.get("date").getAsString());
        }
        List<JsonObject> enrolments = records("enrolment", branches, people, today(), today());
        JsonObject result = new JsonObject();
        result.addProperty("class_student_num", String.valueOf(classLessons.size()));
        result.addProperty("examination_num", String.valueOf(count(records("makeup", branches, people, today(), today()), "made_up", "1")));
        result.addProperty("renew_num", String.valueOf(count(enrolments, "renew", "1")));
        result.addProperty("examination", String.valueOf(count(enrolments, "renew", "0")));
        result.addProperty("return_volume_num", String.valueOf(records("visit", branches, people, today(), today()).size()));
        return result;
    }

    /** One page of rows, with the total: curr_page from 1, page_size rows. */
    private static JsonObject page(StandInRequest request, List<JsonObject> rows, boolean totalAsString) {
        int page = Integer.parseInt(request.data("curr_page")), size = Integer.parseInt(request.data("page_size"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject result = new JsonObject();
        if (totalAsString) result.addProperty("total", String.valueOf(rows.size()));
        else result.addProperty("total", rows.size());
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private JsonElement marketList(StandInRequest request, String kind) throws StandInServer.Refusal {
        String[] range = range(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject record : records(kind, branches(request, employee(request)), people(request, "search_employee_id"), range[0], range[1])) {
            JsonObject row = new JsonObject();
            row.add("date_time", record.get("date"));
            row.add("student_avatar", record.get("student_avatar"));
            row.add("student_name", record.get("student_name"));
            rows.add(row);
        }
        return page(request, rows, true);
    }

    /** Per team member (type "2"): campus and branch names, and the member's records. */
    private Map<JsonObject, List<JsonObject>> byMember(StandInRequest request, List<JsonObject> records) {
        Map<JsonObject, List<JsonObject>> members = new LinkedHashMap<>();
        for (JsonObject member : team(request.data("employee_id"))) {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject record : records) {
                if (record.get("employee_id").equals(member.get("employee_id"))) own.add(record);
            }
            JsonObject row = new JsonObject();
            row.add("teacher_name", member.get("name"));
            Set<String> campusNames = new LinkedHashSet<>(), branchNames = new LinkedHashSet<>();
            for (String branch : distinct(own, "campus_id")) {
                JsonObject b = server.store().find("branch_campuses", "id", branch);
                branchNames.add(b.get("department_name").getAsString());
                campusNames.add(name("campuses", "id", b.get("pid").getAsString(), "name"));
            }
            row.addProperty("campus_names", String.join("、", campusNames));
            row.addProperty("branch_school", String.join("、", branchNames));
            members.put(row, own);
        }
        return members;
    }

    private JsonElement classStudentNumList(StandInRequest request) throws StandInServer.Refusal {
        String[] range = range(request);
        Set<String> branches = branches(request, employee(request));
        List<JsonObject> rows = new ArrayList<>();
        if ("2".equals(request.data("type"))) {
            List<JsonObject> lessons = records("lesson", branches, null, range[0], range[1]);
            for (Map.Entry<JsonObject, List<JsonObject>> member : byMember(request, lessons).entrySet()) {
                member.getKey().addProperty("goods_count", String.valueOf(distinct(member.getValue(), "goods_name").size()));
                member.getKey().addProperty("reading_count_sum", String.valueOf(distinct(member.getValue(), "student_name").size()));
                rows.add(member.getKey());
            }
        } else {
            Map<String, JsonObject> classLessons = new LinkedHashMap<>();
            for (JsonObject lesson : records("lesson", branches, people(request, null), range[0], range[1])) {
                String key = lesson.get("goods_name").getAsString() + "|" + lesson.get("date").getAsString();
                JsonObject row = classLessons.get(key);
                if (row == null) {
                    row = new JsonObject();
                    row.add("goods_name", lesson.get("goods_name"));
                    row.add("address", lesson.get("address"));
                    row.add("course_time", lesson.get("date"));
                    row.addProperty("reading_count_sum", "0");
                    classLessons.put(key, row);
                }
                row.addProperty("reading_count_sum", String.valueOf(row.get("reading_count_sum").getAsInt() + 1));
            }
            rows.addAll(classLessons.values());
        }
        return page(request, rows, true);
    }

    private JsonElement examinationNumList(StandInRequest request) throws StandInServer.Refusal {
        String[] range = range(request);
        Set<String> branches = branches(request, employee(request));
        List<JsonObject> rows = new ArrayList<>();
        if ("2".equals(request.data("type"))) {
            List<JsonObject> makeups = records("makeup", branches, null, range[0], range[1]);
            for (Map.Entry<JsonObject, List<JsonObject>> member : byMember(request, makeups).entrySet()) {
                member.getKey().addProperty("made_up_lessons", String.valueOf(count(member.getValue(), "made_up", "1")));
                member.getKey().addProperty("to_be_supplemented", String.valueOf(count(member.getValue(), "made_up", "0")));
                rows.add(member.getKey());
            }
        } else {
            for (JsonObject makeup : records("makeup", branches, people(request, null), range[0], range[1])) {
                if (!"1".equals(makeup.get("made_up").getAsString())) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[]{"student_name", "goods_name", "lesson_num", "address", "avatar"}) row.add(field, makeup.get(field));
                row.add("make_up_time", makeup.get("date"));
                rows.add(row);
            }
        }
        return page(request, rows, false);
    }
}
