package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtMakeup endpoints.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Missed lessons (missed_attends) of the asking teacher: getList pages those with no make-up,
 * getLogs those with one, both filtered by student name (name), type (status), class (goods_id)
 * and a date range (start_time..end_time, yyyy-MM-dd: the missed day for getList, the make-up day
 * for getLogs); add arranges one make-up for the listed attend_id; studentScreen answers the
 * classes of the teacher's missed lessons and the types.
 */
class MakeupArea {

    private final StandInServer server;

    MakeupArea(StandInServer server) {
        this.server = server;
        server.route("ArtMakeup/getList", true, r -> StandInServer.page(r, attends(r, "lesson_date", false)));
        server.route("ArtMakeup/getLogs", true, r -> StandInServer.page(r, attends(r, "makeup_date", true)));
        server.route("ArtMakeup/add", true, this::add);
        server.route("ArtMakeup/studentScreen", true, this::studentScreen);
    }

    private List<JsonObject> attends(StandInRequest request, String dateField, boolean madeUp) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject attend : server.store().where("missed_attends", "employee_id", request.data("employee_id"))) {
            String date = attend.get(dateField).getAsString();
            if (madeUp == attend.get("makeup").getAsString().isEmpty()
                    || !blank(request.data("name")) && !attend.get("student_name").getAsString().contains(request.data("name"))
                    || !blank(request.data("status")) && !attend.get("status").getAsString().equals(request.data("status"))
                    || !blank(request.data("goods_id")) && !attend.get("class_id").getAsString().equals(request.data("goods_id"))
                    || !blank(request.data("start_time")) && date.compareTo(request.data("start_time")) < 0
                    || !blank(request.data("end_time")) && date.compareTo(request.data("end_time")) > 0) {
                continue;
            }
            rows.add(attend);
        }
        // newest first
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return b.get(dateField).getAsString().compareTo(a.get(dateField).getAsString());
            }
        });
        return rows;
    }

    private JsonElement add(StandInRequest request) throws StandInServer.Refusal {
        Object ids = request.data().get("attend_id");
        if (!(ids instanceof Map) || ((Map<?, ?>) ids).isEmpty()) throw new StandInServer.Refusal("请先选择学员");
        String date = request.data("open_date");
        String start = request.data("start_time");
        String end = request.data("end_time");
        if (blank(date) || blank(start) || blank(end)) throw new StandInServer.Refusal("请选择补课时间");
        if (start.compareTo(end) >= 0) throw new StandInServer.Refusal("结束时间不能早于起始时间");
        List<JsonObject> attends = new ArrayList<>();
        for (Object id : ((Map<?, ?>) ids).values()) {
            JsonObject attend = server.store().find("missed_attends", "id", String.valueOf(id));
            if (attend == null || !attend.get("employee_id").getAsString().equals(request.data("employee_id"))) {
                throw new StandInServer.Refusal("缺课记录不存在");
            }
            if (!attend.get("makeup").getAsString().isEmpty()) throw new StandInServer.Refusal("已安排过补课");
            attends.add(attend);
        }
        for (JsonObject attend : attends) {
            attend.addProperty("makeup_date", date);
            attend.addProperty("makeup", date + " " + start + "-" + end);
            attend.addProperty("remark", request.data("remark") == null ? "" : request.data("remark"));
        }
        return new JsonObject();
    }

    private JsonElement studentScreen(StandInRequest request) {
        Set<String> classIds = new LinkedHashSet<>();
        for (JsonObject attend : server.store().where("missed_attends", "employee_id", request.data("employee_id"))) {
            classIds.add(attend.get("class_id").getAsString());
        }
        JsonArray goods = new JsonArray();
        for (JsonElement c : server.store().table("makeup_classes")) {
            if (classIds.contains(c.getAsJsonObject().get("id").getAsString())) goods.add(c);
        }
        JsonObject result = new JsonObject();
        result.add("goods", goods);
        result.add("status", server.store().table("makeup_types"));
        return result;
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }
}
