/*
 * The constructor reads the whole body at once and fills form and files before any accessor runs.
 * keys() and data() give a fresh empty map when their top-level entry is missing or a plain
 * string.
 */
package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's API server (which can't be had here): one request as the app sends it.

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request read back from its form body: the PHP http_build_query-style names the app's
 * SafeParamsFactory writes ({@code keys[token_key]}, {@code data[a][b]}, {@code data[list][0]})
 * become nested maps with string leaves; file parts of a multipart body go to {@link #files}.
 */
public class StandInRequest {

    /** One uploaded file part. */
    public static class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Upload(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String path;
    /** The whole form as nested maps: "keys" and "data" at the top. */
    public final Map<String, Object> form = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    /** The signed-in member and employee, set by the server for endpoints that need a token. */
    public JsonObject member;
    public JsonObject employee;

    StandInRequest(String path, String contentType, InputStream body) throws IOException {
        this.path = path;
        byte[] bytes = readAll(body);
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            readMultipart(bytes, contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", ""));
        } else {
            readUrlEncoded(new String(bytes, StandardCharsets.UTF_8));
        }
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> keys() {
        Object keys = form.get("keys");
        return keys instanceof Map ? (Map<String, Object>) keys : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> data() {
        Object data = form.get("data");
        return data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<String, Object>();
    }

    public String key(String name) {
        Object v = keys().get(name);
        return v instanceof String ? (String) v : null;
    }

    /** A plain data field; null when missing or not a plain value. */
    public String data(String name) {
        Object v = data().get(name);
        return v instanceof String ? (String) v : null;
    }

    private void readUrlEncoded(String body) throws UnsupportedEncodingException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            put(name, value);
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.UTF_8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length;
            // "--" after the delimiter closes the body
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') break;
            partStart += 2; // CRLF
            int next = indexOf(body, delimiter, partStart);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.UTF_8), partStart);
            String head = new String(body, partStart, headEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headEnd + 4)]; // CRLF before the delimiter
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = null, fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (fileName != null) {
                files.put(name, new Upload(fileName, type, content));
            } else if (name != null) {
                put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String header, String attribute) {
        String marker = "; " + attribute + "=\"";
        int i = header.indexOf(marker);
        if (i < 0) return null;
        int from = i + marker.length();
        return header.substring(from, header.indexOf('"', from));
    }

    /** Puts "a[b][c]" = value as form.a.b.c. */
    @SuppressWarnings("unchecked")
    private void put(String name, String value) {
        int bracket = name.indexOf('[');
        if (bracket < 0) {
            form.put(name, value);
            return;
        }
        Map<String, Object> node = form;
        String key = name.substring(0, bracket);
        String rest = name.substring(bracket);
        while (rest.startsWith("[")) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
            int close = rest.indexOf(']');
            key = rest.substring(1, close);
            rest = rest.substring(close + 1);
        }
        node.put(key, value);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
