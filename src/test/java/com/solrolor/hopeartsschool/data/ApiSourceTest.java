package com.solrolor.hopeartsschool.data;

import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.safe.SignJobber;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiSourceTest {

    private HttpServer server;
    private String path;
    private String body;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            body = read(exchange.getRequestBody());
            byte[] reply = "{\"status\":true,\"result\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void requestGoesToSavedEnvironmentAsSignedFormWithToken() throws Exception {
        AppModel release = AppEnvironmentFactory.getAppModel();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        AppDebugModeActivity.saveNowStatus(new AppModel("local", url, url, url, release.getPacKey(),
                release.getDataType(), "test-safe-code", release.getPushKey()));
        UserInfoManager.setToken(new Token("val-1", "key-1", "key-1"));

        LoginResponse response = ApiSource.getApiVersion()
                .login(new LoginParams.Builder().setData("13800000000", "secret").build()).blockingFirst();

        assertTrue(response.status);
        assertEquals("/ArtLogin/login", path);
        Map<String, String> form = parseForm(body);
        assertEquals("key-1", form.get("keys[token_key]"));
        assertEquals("val-1", form.get("keys[token_val]"));
        assertEquals(release.getPacKey(), form.get("keys[packey]"));
        assertEquals("13800000000", form.get("data[phone]"));
        assertEquals("secret", form.get("data[password]"));
        // signed over the key-sorted data as JSON (unset fields left out) followed by the safe code
        String json = "{\"password\":\"secret\",\"phone\":\"13800000000\",\"platform_id\":\""
                + release.getPacKey() + "\"}";
        assertEquals(SignJobber.sign(json + "test-safe-code"), form.get("keys[data_sign]"));
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws Exception {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }
}
