/*
 * Rebuilds a parameter map as a TreeMap, recursing into nested maps, so keys come out in natural
 * String order at every level, e.g. {b=1, a={d=2, c=3}} becomes {a={c=3, d=2}, b=1}.
 */
package com.solrolor.www.lib.tools.safe;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名前的整理
 */
public class UParamSafe {

    /**
     * 按键排序（嵌套的 Map 也逐层排序），使参数的 JSON 与签名顺序固定；列表保持原顺序。
     */
    public static Map<String, Object> sort(Map<String, ?> map) {
        Map<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            Object value = entry.getValue();
            // Maps held inside lists are not reached, since only direct Map values recurse.
            if (value instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, ?> child = (Map<String, ?>) value;
                value = sort(child);
            }
            sorted.put(entry.getKey(), value);
        }
        return sorted;
    }
}
