/*
 * Flattens nested maps and collections into bracketed form field names by recursion, keeping the
 * order of entries in a LinkedHashMap.
 */
package com.solrolor.www.lib.tools.net;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 把嵌套的 Map 展开成表单字段，字段名同 PHP 的 http_build_query：
 * {keys:{packey:x}, data:{b:{c:2}, list:[y]}} 得到 keys[packey]=x、data[b][c]=2、data[list][0]=y。
 */
public class MapToFormMap {

    /**
     * null 值不成字段；其他值取 String.valueOf。
     */
    public static Map<String, String> httpBuildQueryMap(Map<String, Object> map) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            put(result, entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Each nesting level appends [key] or [index]. Indices count from 0 in iteration order, and a
     * null item is skipped but still uses up its index, so [a, null, b] gives name[0]=a and
     * name[2]=b.
     */
    private static void put(Map<String, String> result, String name, Object value) {
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(result, name + "[" + entry.getKey() + "]", entry.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                put(result, name + "[" + i++ + "]", item);
            }
        } else {
            // A later leaf with the same flattened name replaces the earlier value.
            result.put(name, String.valueOf(value));
        }
    }
}
