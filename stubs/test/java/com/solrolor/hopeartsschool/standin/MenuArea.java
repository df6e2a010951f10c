package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the home menu.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * ArtMenu/menus answers the menu groups (name and items of alias and name) of the employee's role,
 * for an employee of the signed-in member.
 */
class MenuArea {

    private final StandInServer server;

    MenuArea(StandInServer server) {
        this.server = server;
        server.route("ArtMenu/menus", true, this::menus);
    }

    private JsonElement menus(StandInRequest request) throws StandInServer.Refusal {
        JsonObject employee = server.store().find("employees", "id", request.data("employee_id"));
        String memberId = request.member.get("id").getAsString();
        if (employee == null || !memberId.equals(request.data("member_id"))
                || !memberId.equals(employee.get("member_id").getAsString())) {
            throw new StandInServer.Refusal("员工不存在");
        }
        JsonArray result = new JsonArray();
        for (JsonObject group : server.store().where("menus", "role_type", employee.get("role_type").getAsString())) {
            JsonObject shown = new JsonObject();
            shown.add("name", group.get("name"));
            shown.add("item", group.get("item").deepCopy());
            result.add(shown);
        }
        return result;
    }
}
