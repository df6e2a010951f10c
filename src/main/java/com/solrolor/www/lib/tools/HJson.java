/*
 * Two shared Gson instances behind static helpers: a default one, and one that leaves HTML
 * characters unescaped for toDisHtmlJson.
 */
package com.solrolor.www.lib.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.Set;

/**
 * Gson 工具
 */
public class HJson {

    private static final Gson gson = new Gson();
    /**
     * 不转义 HTML 字符（&lt; &gt; &amp; = '），签名用的 JSON 须与服务端看到的原文一致。
     */
    private static final Gson disHtmlGson = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String toDisHtmlJson(Object object) {
        return disHtmlGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return gson.fromJson(json, tClass);
    }

    public static <T> Set<T> toSet(String json, Class<T> tClass) {
        // getParameterized builds Set<tClass> at runtime. Passing plain Set.class would make Gson
        // decode the elements as its default types.
        return gson.fromJson(json, TypeToken.getParameterized(Set.class, tClass).getType());
    }

    public static <T> Map<String, T> toMaps(String json, Class<T> tClass) {
        // Keys are always strings and values decode as tClass. Gson returns null for null input.
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, tClass).getType());
    }
}
