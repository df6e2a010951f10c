package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtIm address book, groups and
// acquaintances, and the ArtMsg system message list.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The school's departments ("departments": parent_id, member_ids; the merchant's root has no
 * parent), answered as a tree with each department's head count; groups ("groups") and their
 * members ("group_users"); the signed-in member's acquaintances ("acquaintances", by fromUserId);
 * and the member's system messages ("messages"), the newest first.
 */
class MessageArea {

    private final StandInServer server;

    MessageArea(StandInServer server) {
        this.server = server;
        server.route("ArtIm/getOrganizationalStructure", true, this::getOrganizationalStructure);
        server.route("ArtIm/getGroupList", true, this::getGroupList);
        server.route("ArtIm/queryGroupUser", true, this::queryGroupUser);
        server.route("ArtIm/synGroupUser", true, this::synGroupUser);
        server.route("ArtIm/getMyAcquaintances", true, this::getMyAcquaintances);
        server.route("ArtIm/addMyAcquaintances", true, this::addMyAcquaintances);
        server.route("ArtIm/editMyAcquaintances", true, this::editMyAcquaintances);
        server.route("ArtMsg/getList", true, this::getList);
    }

    /** conditions: merchant_id and an optional department_id (else the merchant's root): {data: tree}. */
    @SuppressWarnings("unchecked")
    private JsonElement getOrganizationalStructure(StandInRequest request) throws StandInServer.Refusal {
        Map<String, Object> conditions = (Map<String, Object>) request.data().get("conditions");
        String merchantId = conditions == null ? null : (String) conditions.get("merchant_id");
        String departmentId = conditions == null ? null : (String) conditions.get("department_id");
        JsonObject department = null;
        for (JsonObject d : server.store().where("departments", "merchant_id", merchantId)) {
            if (departmentId == null ? d.get("parent_id").getAsString().isEmpty() : d.get("id").getAsString().equals(departmentId)) {
                department = d;
            }
        }
        if (department == null) throw new StandInServer.Refusal("部门不存在");
        JsonObject result = new JsonObject();
        result.add("data", tree(department, merchantId));
        return result;
    }

    /** The department with its members (user_info), sub-departments (sublist) and head count (num). */
    private JsonObject tree(JsonObject department, String merchantId) {
        JsonObject node = new JsonObject();
        node.addProperty("name", department.get("name").getAsString());
        JsonArray users = new JsonArray();
        for (JsonElement memberId : department.getAsJsonArray("member_ids")) {
            JsonObject member = server.store().find("members", "id", memberId.getAsString());
            JsonObject user = new JsonObject();
            user.addProperty("member_id", member.get("id").getAsString());
            for (JsonObject employee : server.store().where("employees", "member_id", member.get("id").getAsString())) {
                if (employee.get("merchant_id").getAsString().equals(merchantId)) user.addProperty("emp_id", employee.get("id").getAsString());
            }
            user.addProperty("realname", member.get("realname").getAsString());
            user.addProperty("phone", member.get("phone").getAsString());
            user.addProperty("avatar", member.get("avatar").getAsString());
            users.add(user);
        }
        int num = users.size();
        JsonArray sublist = new JsonArray();
        for (JsonObject child : server.store().where("departments", "parent_id", department.get("id").getAsString())) {
            JsonObject sub = tree(child, merchantId);
            num += Integer.parseInt(sub.get("num").getAsString());
            sublist.add(sub);
        }
        node.addProperty("num", String.valueOf(num));
        node.add("sublist", sublist);
        node.add("user_info", users);
        return node;
    }

    /** The groups user_id (the signed-in member) is in, or only group_id among them. */
    private JsonElement getGroupList(StandInRequest request) throws StandInServer.Refusal {
        String userId = me(request, request.data("user_id"));
        String groupId = request.data("group_id");
        JsonArray result = new JsonArray();
        for (JsonObject membership : server.store().where("group_users", "user_id", userId)) {
            JsonObject group = server.store().find("groups", "id", membership.get("group_id").getAsString());
            if ("0".equals(group.get("is_delete").getAsString()) && (groupId == null || groupId.equals(group.get("id").getAsString()))) {
                result.add(group);
            }
        }
        return result;
    }

    private JsonElement queryGroupUser(StandInRequest request) throws StandInServer.Refusal {
        String groupId = request.data("group_id");
        if (server.store().find("groups", "id", groupId) == null) throw new StandInServer.Refusal("群组不存在");
        JsonArray result = new JsonArray();
        for (JsonObject user : server.store().where("group_users", "group_id", groupId)) result.add(user);
        return result;
    }

    /** Whether the signed-in member is still in the group whose chat is opened. */
    private JsonElement synGroupUser(StandInRequest request) throws StandInServer.Refusal {
        String groupId = request.data("group_id");
        if (server.store().find("groups", "id", groupId) == null) throw new StandInServer.Refusal("群组不存在");
        String me = request.member.get("id").getAsString();
        for (JsonObject user : server.store().where("group_users", "group_id", groupId)) {
            if (user.get("user_id").getAsString().equals(me)) return new JsonPrimitive(true);
        }
        return new JsonPrimitive(false);
    }

    /** user_id's acquaintances whose name or remark holds search (all without one). */
    private JsonElement getMyAcquaintances(StandInRequest request) throws StandInServer.Refusal {
        String search = request.data("search") == null ? "" : request.data("search").trim();
        JsonArray result = new JsonArray();
        for (JsonObject acquaintance : server.store().where("acquaintances", "fromUserId", me(request, request.data("user_id")))) {
            if (acquaintance.get("toUserName").getAsString().contains(search)
                    || acquaintance.get("toUserRemarkName").getAsString().contains(search)) {
                result.add(acquaintance);
            }
        }
        return result;
    }

    /** Adds toUserId to fromUserId's acquaintances once; later adds only refresh the name and avatar. */
    private JsonElement addMyAcquaintances(StandInRequest request) throws StandInServer.Refusal {
        String from = me(request, request.data("fromUserId"));
        String to = request.data("toUserId");
        if (to == null || server.store().find("members", "id", to) == null) throw new StandInServer.Refusal("联系人不存在");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject acquaintance = acquaintance(from, to);
        if (acquaintance == null) {
            acquaintance = new JsonObject();
            acquaintance.addProperty("fromUserId", from);
            acquaintance.addProperty("toUserId", to);
            acquaintance.addProperty("toUserRemarkName", "");
            acquaintance.addProperty("merchant_id", request.employee.get("merchant_id").getAsString());
            acquaintance.addProperty("user_type", "1");
            acquaintance.addProperty("created", now);
            server.store().table("acquaintances").add(acquaintance);
        }
        acquaintance.addProperty("toUserName", request.data("toUserName") == null ? "" : request.data("toUserName"));
        acquaintance.addProperty("toUserAvatar", request.data("toUserAvatar") == null ? "" : request.data("toUserAvatar"));
        acquaintance.addProperty("modified", now);
        return new JsonPrimitive("true");
    }

    /** is_delete "1" removes the acquaintance, otherwise toUserRemarkName is set. */
    private JsonElement editMyAcquaintances(StandInRequest request) throws StandInServer.Refusal {
        JsonObject acquaintance = acquaintance(me(request, request.data("fromUserId")), request.data("toUserId"));
        if (acquaintance == null) throw new StandInServer.Refusal("联系人不存在");
        if ("1".equals(request.data("is_delete"))) {
            server.store().table("acquaintances").remove(acquaintance);
        } else {
            acquaintance.addProperty("toUserRemarkName", request.data("toUserRemarkName") == null ? "" : request.data("toUserRemarkName"));
        }
        return new JsonPrimitive("true");
    }

    /** Page curr_page (from 1) of page_size of user_id's messages, the newest first. */
    private JsonElement getList(StandInRequest request) throws StandInServer.Refusal {
        List<JsonObject> rows = new ArrayList<>(server.store().where("messages", "user_id", me(request, request.data("user_id"))));
        rows.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        int page = Integer.parseInt(request.data("curr_page"));
        int size = Integer.parseInt(request.data("page_size"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            JsonObject message = rows.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", message.get("id").getAsString());
            row.addProperty("user_id", message.get("user_id").getAsString());
            row.addProperty("push_title", message.get("title").getAsString());
            row.addProperty("push_content", message.get("content").getAsString());
            // messages without a type are the "other" kind
            row.addProperty("push_type", message.has("push_type") ? message.get("push_type").getAsString() : "0");
            row.addProperty("is_read", message.get("is_read").getAsString());
            row.addProperty("created", message.get("created").getAsString());
            data.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(rows.size()));
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    private JsonObject acquaintance(String from, String to) {
        for (JsonObject acquaintance : server.store().where("acquaintances", "fromUserId", from)) {
            if (acquaintance.get("toUserId").getAsString().equals(to)) return acquaintance;
        }
        return null;
    }

    /** The member id the request names, which must be the signed-in member's. */
    private static String me(StandInRequest request, String userId) throws StandInServer.Refusal {
        if (!request.member.get("id").getAsString().equals(userId)) throw new StandInServer.Refusal("用户不匹配");
        return userId;
    }
}
