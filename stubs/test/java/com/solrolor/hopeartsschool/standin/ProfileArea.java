/*
 * The constructor registers both handlers as token-needing routes. Each handler first checks that
 * employee_id matches the session's employee, then writes straight into the session's member
 * object.
 */
package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtProfile endpoints.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The signed-in employee edits their own member record (the session's member is the store's
 * record): ArtProfile/edit sets the fields sent (realname, nickname, avatar, sex), and
 * ArtProfile/editPhone moves the member to a new phone with the code getVerifyCode sent to it.
 */
class ProfileArea {

    private final StandInServer server;
    private final LoginArea login;

    ProfileArea(StandInServer server, LoginArea login) {
        this.server = server;
        this.login = login;
        server.route("ArtProfile/edit", true, this::edit);
        server.route("ArtProfile/editPhone", true, this::editPhone);
    }

    private JsonElement edit(StandInRequest request) throws StandInServer.Refusal {
        JsonObject member = ownMember(request);
        for (String field : new String[]{"realname", "nickname", "avatar", "sex"}) {
            String value = request.data(field);
            if (value != null) member.addProperty(field, value);
        }
        return new JsonObject();
    }

    private JsonElement editPhone(StandInRequest request) throws StandInServer.Refusal {
        JsonObject member = ownMember(request);
        String phone = request.data("phone");
        login.checkSent(phone, request.data("verify_code"), request.data("key"));
        if (server.store().find("members", "phone", phone) != null) throw new StandInServer.Refusal("该手机号已被使用");
        member.addProperty("phone", phone);
        return new JsonObject();
    }

    private static JsonObject ownMember(StandInRequest request) throws StandInServer.Refusal {
        if (!request.employee.get("id").getAsString().equals(request.data("employee_id"))) {
            throw new StandInServer.Refusal("员工不匹配");
        }
        return request.member;
    }
}
