package com.taldato.bailingvideo.engine.binstack.util;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void serverAddressLosesItsConnectionPrefix() {
        assertEquals("10.0.0.1:8800", Utils.VOIPServerAddressConfig("tcp://10.0.0.1:8800"));
        assertEquals("10.0.0.1:8800", Utils.VOIPServerAddressConfig("quic://10.0.0.1:8800"));
        assertEquals("10.0.0.1:8800", Utils.VOIPServerAddressConfig("10.0.0.1:8800"));
        // null gives an empty string, not null.
        assertEquals("", Utils.VOIPServerAddressConfig(null));
    }

    @Test
    public void downloadStreamsTheServedBody() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress().getPort() later reads for
        // the URL. A backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/conf", exchange -> {
            byte[] body = "server=tcp://127.0.0.1:8800".getBytes("UTF-8");
            // The exact body length is sent as Content-Length, and closing the body stream ends
            // the exchange.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // try-with-resources closes the returned stream before finally stops the server with no
        // delay.
        try (InputStream in = Utils.downLoadFromUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/conf")) {
            assertEquals("server=tcp://127.0.0.1:8800", new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine());
        } finally {
            server.stop(0);
        }
    }
}
