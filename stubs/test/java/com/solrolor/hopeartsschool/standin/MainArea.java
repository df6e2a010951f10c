package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): what the main screen asks at
// start — the newest release, the unread message count and the IM token.

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * ArtReleaseRecords/getReleaseRecords answers the newest release above the app's version code (or
 * nothing), its package on this server (a GET of its url answers the release's stored package);
 * ArtMsg/getUnreadTotal counts the member's unread messages; ArtIm/getToken issues an IM token of
 * the form "userId|nonce", which the IM stand-in (stubs/main/java/io/rong) reads back.
 */
class MainArea {

    private final StandInServer server;

    MainArea(StandInServer server) {
        this.server = server;
        server.route("ArtReleaseRecords/getReleaseRecords", true, this::getReleaseRecords);
        server.route("ArtMsg/getUnreadTotal", true, this::getUnreadTotal);
        server.route("ArtIm/getToken", true, this::getToken);
        for (JsonElement e : server.store().table("releases")) {
            JsonObject release = e.getAsJsonObject();
            if (release.has("package")) {
                server.page(release.get("url").getAsString(),
                        () -> release.get("package").getAsString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private JsonElement getReleaseRecords(StandInRequest request) throws StandInServer.Refusal {
        int current = Integer.parseInt(request.data("version_code"));
        JsonObject newest = null;
        for (JsonElement e : server.store().table("releases")) {
            JsonObject release = e.getAsJsonObject();
            int code = release.get("version_code").getAsInt();
            if (code > current && (newest == null || code > newest.get("version_code").getAsInt())) newest = release;
        }
        if (newest == null) return JsonNull.INSTANCE;
        JsonObject answer = newest.deepCopy();
        answer.addProperty("url", server.url() + newest.get("url").getAsString());
        return answer;
    }

    private JsonElement getUnreadTotal(StandInRequest request) {
        int total = 0;
        for (JsonObject message : server.store().where("messages", "user_id", request.data("user_id"))) {
            if ("0".equals(message.get("is_read").getAsString())) total++;
        }
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(total));
        return result;
    }

    private JsonElement getToken(StandInRequest request) throws StandInServer.Refusal {
        String userId = request.data("user_id");
        if (!request.member.get("id").getAsString().equals(userId)) throw new StandInServer.Refusal("用户不匹配");
        JsonObject result = new JsonObject();
        result.addProperty("code", "200");
        result.addProperty("userId", userId);
        result.addProperty("token", userId + "|" + UUID.randomUUID().toString().replace("-", ""));
        return result;
    }
}
