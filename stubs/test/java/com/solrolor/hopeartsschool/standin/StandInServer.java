/*
 * Each area's constructor registers its handlers through route or page while the server is built,
 * so the tables are complete before start. serve tries GET pages first, then object requests, then
 * POST endpoints. For POST endpoints, checkSign runs before the token check. A Refusal becomes an
 * envelope with code 400 sent with HTTP 200, while a RuntimeException becomes a bare HTTP 500.
 */
package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): a small HTTP server on 127.0.0.1
// that reads requests exactly as the app sends them and does each endpoint's work on an in-memory
// store seeded from standin/seed.json.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.solrolor.hopeartsschool.data.safe.SignJobber;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.UReflection;
import com.solrolor.www.lib.tools.safe.UParamSafe;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Start with {@link #start()}, point the app at {@link #url()}, stop with {@link #stop()}.
 * Each area of endpoints is one class that adds its handlers with {@link #route}.
 */
public class StandInServer {

    /** An endpoint's work: returns the envelope's result, or throws {@link Refusal}. */
    public interface Handler {
        JsonElement handle(StandInRequest request) throws Refusal;
    }

    /** A request the server turns down, with the message the app shows. */
    public static class Refusal extends Exception {
        public Refusal(String message) {
            super(message);
        }
    }

    private static final Gson GSON = new Gson();
    /** Endpoint path to the @Body class the app signs it with (from ApiService). */
    private static final Map<String, Class<?>> PARAMS = paramsClasses();

    private final HttpServer http;
    private final StandInStore store = new StandInStore();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsToken = new HashMap<>();
    /** GET routes: pages and pictures, sent as their name's type (none: an HTML page). */
    private final Map<String, Supplier<byte[]>> pages = new HashMap<>();
    /** Signed-in sessions by token_key. */
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final LoginArea login;
    /** Object uploads to the OSS stand-in (UOSS). */
    private final StandInObjects objects = new StandInObjects(store);

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        login = new LoginArea(this);
        // areas of endpoints (one line each)
        new WebArea(this);
        new MenuArea(this);
        new ProfileArea(this, login);
        new MessageArea(this);
        new HomeworkArea(this);
        new AttendArea(this);
        new ClueArea(this);
        new BiArea(this);
        new MakeupArea(this);
        new StudentArea(this);
        new ApprovalArea(this);
        new MainArea(this);
    }

    /** A new server with a fresh store, on a free port. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL the app's Retrofit takes: http://127.0.0.1:PORT/ */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public StandInStore store() {
        return store;
    }

    public StandInObjects objects() {
        return objects;
    }

    /** The verify code last sent to the phone, or null. */
    public String lastCode(String phone) {
        return login.lastCode(phone);
    }

    /** Page curr_page (from 1) of page_size rows: {total, total_page, data}. */
    static JsonElement page(StandInRequest request, List<JsonObject> rows) {
        int page = Integer.parseInt(request.data("curr_page"));
        int size = Integer.parseInt(request.data("page_size"));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) data.add(rows.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("total", String.valueOf(rows.size()));
        result.addProperty("total_page", (rows.size() + size - 1) / size);
        result.add("data", data);
        return result;
    }

    void route(String path, boolean tokenNeeded, Handler handler) {
        handlers.put(path, handler);
        needsToken.put(path, tokenNeeded);
    }

    void page(String path, Supplier<byte[]> body) {
        pages.put(path, body);
    }

    /** Starts a session for the member and employee; returns its token_infos. */
    JsonObject signIn(JsonObject member, JsonObject employee) {
        JsonObject token = new JsonObject();
        String key = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis() / 1000;
        token.addProperty("id", String.valueOf(sessions.size() + 1));
        token.addProperty("token_key", key);
        token.addProperty("token_val", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("token", key);
        token.addProperty("created", now);
        token.addProperty("expires", String.valueOf(now + 7 * 24 * 3600));
        JsonObject session = new JsonObject();
        session.add("token", token);
        session.add("member", member);
        session.add("employee", employee);
        sessions.put(key, session);
        return token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Supplier<byte[]> page = pages.get(exchange.getRequestURI().getPath().substring(1));
            if (page != null && "GET".equals(exchange.getRequestMethod())) {
                byte[] body = page.get();
                String type = URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
                exchange.getResponseHeaders().set("Content-Type", type != null ? type : "text/html; charset=utf-8");
                exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
                // Range: bytes=a-b or bytes=a- gets those bytes, as a file server answers
                String range = exchange.getRequestHeaders().getFirst("Range");
                int from = 0, to = body.length - 1, status = 200;
                if (range != null && range.matches("bytes=\\d+-\\d*")) {
                    String[] ends = range.substring(6).split("-", -1);
                    from = Integer.parseInt(ends[0]);
                    if (!ends[1].isEmpty()) to = Math.min(to, Integer.parseInt(ends[1]));
                    exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                    status = 206;
                }
                exchange.sendResponseHeaders(status, Math.max(0, to - from + 1));
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body, from, Math.max(0, to - from + 1));
                }
                return;
            }
            if (objects.serve(exchange)) return;
            String path = exchange.getRequestURI().getPath().substring(1);
            Handler handler = handlers.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            StandInRequest request = new StandInRequest(path,
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
            JsonObject envelope;
            try {
                checkSign(request);
                if (needsToken.get(path) && !signedIn(request)) {
                    envelope = failure("401", "登录已失效，请重新登录");
                } else {
                    envelope = success(handler.handle(request));
                }
            } catch (Refusal refusal) {
                envelope = failure("400", refusal.getMessage());
            }
            byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private boolean signedIn(StandInRequest request) {
        String key = request.key("token_key");
        JsonObject session = key == null ? null : sessions.get(key);
        if (session == null || !session.getAsJsonObject("token").get("token_val").getAsString()
                .equals(request.key("token_val"))) {
            return false;
        }
        request.member = session.getAsJsonObject("member");
        request.employee = session.getAsJsonObject("employee");
        return true;
    }

    /**
     * The app signs SignJobber.sign(json + safeCode), json being the sorted data map as JSON with
     * the values' own types; the form kept only strings, so each field of the endpoint's params
     * class is first turned back into its type (a file stays its name, as the app signs it). A list
     * or map field missing from the form was null or empty: each is tried.
     */
    private void checkSign(StandInRequest request) throws Refusal {
        JsonObject platform = store.find("platforms", "packey", request.key("packey"));
        if (platform == null) throw new Refusal("未知的应用");
        String safeCode = platform.get("safe_code").getAsString();
        Map<String, Object> data = new HashMap<>(request.data());
        List<Field> unsent = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        Class<?> type = PARAMS.get(request.path);
        for (Field f : type == null ? new ArrayList<Field>() : UReflection.getClassField(type)) {
            String name = f.getName();
            if (!seen.add(name) || name.equals("serialVersionUID") || name.equals("libDataCache") || name.equals("$change")) {
                continue;
            }
            Object value = data.get(name);
            if (value == null && (Collection.class.isAssignableFrom(f.getType()) || Map.class.isAssignableFrom(f.getType()))) {
                unsent.add(f);
            } else if (value != null && f.getType() != File.class) {
                try {
                    data.put(name, GSON.fromJson(toJson(value), f.getGenericType()));
                } catch (JsonParseException | NumberFormatException e) {
                    throw new Refusal("参数错误: " + name);
                }
            }
        }
        for (int mask = 0; mask < 1 << unsent.size(); mask++) {
            for (int i = 0; i < unsent.size(); i++) {
                Field f = unsent.get(i);
                data.put(f.getName(), (mask >> i & 1) == 0 ? null
                        : GSON.fromJson(Map.class.isAssignableFrom(f.getType()) ? "{}" : "[]", f.getGenericType()));
            }
            if (sign(data, safeCode).equals(request.key("data_sign"))) return;
        }
        throw new Refusal("签名错误");
    }

    private static String sign(Map<String, Object> data, String safeCode) {
        return SignJobber.sign(HJson.toDisHtmlJson(UParamSafe.sort(data)) + safeCode);
    }

    /** Form tree to JSON: maps keyed 0..n-1 are lists. */
    @SuppressWarnings("unchecked")
    private static JsonElement toJson(Object node) {
        if (!(node instanceof Map)) return new JsonPrimitive((String) node);
        Map<String, Object> map = (Map<String, Object>) node;
        boolean list = true;
        for (int i = 0; i < map.size() && list; i++) list = map.containsKey(String.valueOf(i));
        if (list && !map.isEmpty()) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < map.size(); i++) array.add(toJson(map.get(String.valueOf(i))));
            return array;
        }
        JsonObject object = new JsonObject();
        for (Map.Entry<String, Object> e : map.entrySet()) object.add(e.getKey(), toJson(e.getValue()));
        return object;
    }

    /**
     * ApiService is looked up by name: it builds only once every area's response classes do, and
     * the stand-in builds without it (then every request is signed over the sent strings).
     */
    private static Map<String, Class<?>> paramsClasses() {
        Map<String, Class<?>> map = new HashMap<>();
        Class<?> api;
        try {
            api = Class.forName("com.solrolor.hopeartsschool.data.service.ApiService");
        } catch (ClassNotFoundException e) {
            return map;
        }
        for (Method m : api.getMethods()) {
            POST post = m.getAnnotation(POST.class);
            if (post == null) continue;
            Annotation[][] annotations = m.getParameterAnnotations();
            for (int i = 0; i < annotations.length; i++) {
                for (Annotation a : annotations[i]) {
                    if (a instanceof Body) map.put(post.value(), m.getParameterTypes()[i]);
                }
            }
        }
        return map;
    }

    // The envelope the app's BaseResponse and RxNetworkResponseObserver read: status, then the
    // result, or status_msg with code and code_msg; code "401" makes the app sign out.

    private static JsonObject success(JsonElement result) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", true);
        envelope.add("result", result);
        return envelope;
    }

    private static JsonObject failure(String code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", false);
        envelope.addProperty("status_msg", message);
        envelope.addProperty("code", code);
        envelope.addProperty("code_msg", message);
        return envelope;
    }
}
