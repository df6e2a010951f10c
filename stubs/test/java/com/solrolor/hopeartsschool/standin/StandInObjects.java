/*
 * serve runs for every request before the server's endpoint routes, and it keeps objects in memory
 * keyed bucket/key for as long as this instance lives.
 */
package com.solrolor.hopeartsschool.standin;

// Stand-in for Aliyun OSS (which can't be had here): the object uploads and downloads the app's
// UOSS sends through the OSS Android SDK, on the stand-in server's port.

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * PUT /bucket/key (or PUT /key with Host bucket.host) stores the body under the key of a bucket of
 * the store's oss_buckets table, when the request is signed (OSS signature version 1: Authorization
 * "OSS keyId:signature") with that bucket's key; GET reads an object back. Errors come as OSS's XML
 * error bodies (NoSuchBucket, InvalidAccessKeyId, SignatureDoesNotMatch, NoSuchKey).
 */
public class StandInObjects {

    private final StandInStore store;
    /** "bucket/key" → bytes */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    StandInObjects(StandInStore store) {
        this.store = store;
    }

    /** The object's bytes, or null. */
    public byte[] get(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** Answers the request if it is an object request (PUT or GET); false for anything else. */
    boolean serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        // Only PUT and GET are handled here, so HEAD, DELETE and POST object requests, which OSS
        // supports, fall through to the server's routes.
        if (!"PUT".equals(method) && !"GET".equals(method)) return false;
        String path = exchange.getRequestURI().getPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String bucket, key;
        if (host != null && !host.startsWith("127.0.0.1") && !host.startsWith("localhost") && host.indexOf('.') > 0) {
            bucket = host.substring(0, host.indexOf('.'));
            key = path.substring(1);
        } else {
            int slash = path.indexOf('/', 1);
            if (slash < 0) return false;
            bucket = path.substring(1, slash);
            key = path.substring(slash + 1);
        }
        JsonObject record = store.find("oss_buckets", "name", bucket);
        if (record == null) {
            error(exchange, 404, "NoSuchBucket", "The specified bucket does not exist.");
            return true;
        }
        byte[] body = readAll(exchange.getRequestBody());
        // In this stub GET checks no signature and ignores Range, unlike OSS, which refuses an
        // unsigned read of a private object with AccessDenied and serves byte ranges.
        if ("GET".equals(method)) {
            byte[] bytes = get(bucket, key);
            if (bytes == null) {
                error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
            } else {
                send(exchange, 200, bytes, "application/octet-stream");
            }
            return true;
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String keyId = record.get("access_key_id").getAsString();
        if (auth == null || !auth.startsWith("OSS " + keyId + ":")) {
            error(exchange, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            return true;
        }
        // Date is not compared with the clock, Content-MD5 is not compared with the body, and
        // query subresources stay out of the resource, unlike OSS, which answers
        // RequestTimeTooSkewed or InvalidDigest and signs subresources such as ?acl.
        String signature = sign(exchange, "/" + bucket + "/" + key, record.get("access_key_secret").getAsString());
        if (!auth.equals("OSS " + keyId + ":" + signature)) {
            error(exchange, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            return true;
        }
        objects.put(bucket + "/" + key, body);
        try {
            exchange.getResponseHeaders().set("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body)) + "\"");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
        return true;
    }

    /** VERB\nContent-MD5\nContent-Type\nDate\n x-oss-* headers (lower case, sorted) resource. */
    private static String sign(HttpExchange exchange, String resource, String secret) {
        StringBuilder canonical = new StringBuilder();
        canonical.append(exchange.getRequestMethod()).append('\n')
                .append(header(exchange, "Content-MD5")).append('\n')
                .append(header(exchange, "Content-Type")).append('\n')
                .append(header(exchange, "Date")).append('\n');
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            String name = h.getKey().toLowerCase();
            if (name.startsWith("x-oss-")) ossHeaders.put(name, h.getValue().get(0).trim());
        }
        for (Map.Entry<String, String> h : ossHeaders.entrySet()) canonical.append(h.getKey()).append(':').append(h.getValue()).append('\n');
        canonical.append(resource);
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(canonical.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value.trim();
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + Long.toHexString(System.nanoTime()) + "</RequestId><HostId>127.0.0.1</HostId></Error>";
        send(exchange, status, xml.getBytes(StandardCharsets.UTF_8), "application/xml");
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) s.append(String.format("%02X", b));
        return s.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
