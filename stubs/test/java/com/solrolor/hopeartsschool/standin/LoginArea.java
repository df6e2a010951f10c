package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): the ArtLogin endpoints.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sign-in with phone and password, and the forgotten-password path: a code per phone, its check,
 * and the reset. checkCode's "code" and reset's "verify_code" carry the code the user typed, and
 * their "key" the key getVerifyCode returned.
 */
class LoginArea {

    private final StandInServer server;
    /** Per phone: the code sent and the key handed back with it. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    LoginArea(StandInServer server) {
        this.server = server;
        server.route("ArtLogin/login", false, this::login);
        server.route("ArtLogin/getVerifyCode", false, this::getVerifyCode);
        server.route("ArtLogin/checkCode", false, this::checkCode);
        server.route("ArtLogin/reset", false, this::reset);
    }

    String lastCode(String phone) {
        String[] sent = codes.get(phone);
        return sent == null ? null : sent[0];
    }

    private JsonElement login(StandInRequest request) throws StandInServer.Refusal {
        StandInStore store = server.store();
        JsonObject member = store.find("members", "phone", request.data("phone"));
        if (member == null || !member.get("password").getAsString().equals(request.data("password"))) {
            throw new StandInServer.Refusal("手机号或密码错误");
        }
        JsonArray merEmp = new JsonArray();
        for (JsonObject employee : store.where("employees", "member_id", member.get("id").getAsString())) {
            String merchantId = employee.get("merchant_id").getAsString();
            JsonObject entry = new JsonObject();
            entry.add("merchant", store.find("merchants", "id", merchantId));
            entry.add("employee", employee);
            JsonArray brands = new JsonArray();
            for (JsonObject brand : store.where("brands", "merchant_id", merchantId)) {
                JsonObject b = new JsonObject();
                b.add("id", brand.get("id"));
                b.add("name", brand.get("name"));
                brands.add(b);
            }
            entry.add("brand", brands);
            merEmp.add(entry);
        }
        if (merEmp.size() == 0) throw new StandInServer.Refusal("该账号不是任何机构的员工");
        JsonObject shown = member.deepCopy();
        shown.remove("password");
        JsonObject result = new JsonObject();
        result.add("member", shown);
        result.add("token_infos", server.signIn(member, merEmp.get(0).getAsJsonObject().getAsJsonObject("employee")));
        result.add("mer_emp", merEmp);
        return result;
    }

    private JsonElement getVerifyCode(StandInRequest request) throws StandInServer.Refusal {
        String phone = request.data("phone");
        if (phone == null || !phone.matches("1\\d{10}")) throw new StandInServer.Refusal("手机号输入有误");
        String code = String.format("%06d", random.nextInt(1000000));
        String key = UUID.randomUUID().toString().replace("-", "");
        codes.put(phone, new String[]{code, key});
        JsonObject result = new JsonObject();
        result.add("key", new JsonPrimitive(key));
        return result;
    }

    private JsonElement checkCode(StandInRequest request) throws StandInServer.Refusal {
        checkSent(request.data("phone"), request.data("code"), request.data("key"));
        return new JsonObject();
    }

    private JsonElement reset(StandInRequest request) throws StandInServer.Refusal {
        String phone = request.data("phone");
        checkSent(phone, request.data("verify_code"), request.data("key"));
        JsonObject member = server.store().find("members", "phone", phone);
        if (member == null) throw new StandInServer.Refusal("该手机号未注册");
        String password = request.data("password");
        if (password == null || password.isEmpty()) throw new StandInServer.Refusal("请输入新密码");
        member.addProperty("password", password);
        codes.remove(phone);
        return new JsonObject();
    }

    void checkSent(String phone, String code, String key) throws StandInServer.Refusal {
        String[] sent = phone == null ? null : codes.get(phone);
        if (sent == null || !sent[0].equals(code) || !sent[1].equals(key)) {
            throw new StandInServer.Refusal("验证码错误");
        }
    }
}
