package com.solrolor.hopeartsschool.standin;

// Stand-in for the school's H5 pages (which can't be had here): the share domain's single-page app
// and its pictures, on the stand-in server's port.

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * GET / is the page app: its script picks the page by the hash route (#/marketMonthReport?...),
 * from the store's web_pages table, and a share page's button calls its bridge handler with its
 * share data, the picture named by its address on this server. GET web/NAME is a picture of the
 * web_pictures table (a plain PNG of its size and colour); GET qr is a course's QR code page.
 */
class WebArea {

    private final StandInServer server;

    WebArea(StandInServer server) {
        this.server = server;
        server.page("", this::app);
        server.page("qr", this::qr);
        for (JsonElement e : server.store().table("web_pictures")) {
            JsonObject picture = e.getAsJsonObject();
            server.page("web/" + picture.get("name").getAsString(), () -> png(picture));
        }
    }

    /** The pages as the script reads them: by route, their addresses made whole. */
    private byte[] app() {
        JsonObject pages = new JsonObject();
        for (JsonElement e : server.store().table("web_pages")) {
            JsonObject page = e.getAsJsonObject().deepCopy();
            JsonObject share = page.getAsJsonObject("share");
            for (String field : new String[]{"shareCoverPath", "img_path"}) {
                if (share != null && share.has(field)) share.addProperty(field, server.url() + share.get(field).getAsString());
            }
            if (page.has("link")) page.addProperty("link", server.url() + page.get("link").getAsString());
            pages.add(page.get("route").getAsString(), page);
        }
        return html("<h1 id=\"title\"></h1><div id=\"content\"></div>\n<script>\n"
                + "var PAGES = " + pages + ";\n"
                + "var page = PAGES[location.hash.replace(/^#\\//, '').split('?')[0]];\n"
                + "var content = document.getElementById('content');\n"
                + "function call(name, data) { window.bridge.callHandler(name, data ? JSON.stringify(data) : '', null); }\n"
                + "function add(tag, text) { var e = document.createElement(tag); e.textContent = text; content.appendChild(e); return e; }\n"
                + "document.title = document.getElementById('title').textContent = page ? page.title : '页面不存在';\n"
                + "(page && page.rows || []).forEach(function (row) { add('p', row[0] + '：' + row[1]); });\n"
                + "if (page && page.share) {\n"
                + "  add('img', '').src = page.share.shareCoverPath || page.share.img_path;\n"
                + "  add('button', '分享').onclick = function () { call(page.handler, page.share); };\n"
                + "}\n"
                + "if (page && page.link) add('a', page.linkText).href = page.link;\n"
                + "add('button', '返回').onclick = function () { call('goBack'); };\n"
                + "</script>");
    }

    /** The QR code of the course named by the query's goodsId. */
    private byte[] qr() {
        return html("<h1>课程二维码</h1><img id=\"code\">\n<script>\n"
                + "var goodsId = new URLSearchParams(location.search).get('goodsId');\n"
                + "document.getElementById('code').src = '/web/qr-' + goodsId + '.png';\n"
                + "</script>");
    }

    private static byte[] html(String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title></title></head><body>\n"
                + body + "\n</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png(JsonObject picture) {
        BufferedImage image = new BufferedImage(picture.get("width").getAsInt(), picture.get("height").getAsInt(),
                BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(picture.get("color").getAsString()).getRGB();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
