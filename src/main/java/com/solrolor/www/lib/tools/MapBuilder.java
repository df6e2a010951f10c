/*
 * Builds a String-keyed map step by step. map skips null values, mapAll copies entries as they
 * are, and build returns the builder's own map, so later calls still change it.
 */
package com.solrolor.www.lib.tools;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<T> {
    private Map<String, T> tMap = new HashMap<>();

    public MapBuilder() {

    }

    public MapBuilder<T> map(String key, T value) {
        if (value != null) {
            tMap.put(key, value);
        }
        return this;
    }


    public MapBuilder<T> mapAll(Map<String, T> ts) {
        if (ts != null) {
            tMap.putAll(ts);
        }
        return this;
    }

    public Map<String, T> build() {
        return tMap;
    }

}
