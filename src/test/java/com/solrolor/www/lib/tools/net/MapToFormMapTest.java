package com.solrolor.www.lib.tools.net;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class MapToFormMapTest {

    @Test
    public void nestedMapsAndListsBecomePhpStyleFieldNames() {
        Map<String, Object> keys = new HashMap<>();
        keys.put("packey", "pk");
        keys.put("token_key", null);
        Map<String, Object> b = new HashMap<>();
        b.put("c", 2);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("a", 1);
        data.put("b", b);
        data.put("list", Arrays.asList("x", "y"));
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("keys", keys);
        params.put("data", data);

        Map<String, String> expected = new HashMap<>();
        expected.put("keys[packey]", "pk");
        expected.put("data[a]", "1");
        expected.put("data[b][c]", "2");
        expected.put("data[list][0]", "x");
        expected.put("data[list][1]", "y");
        // null values are left out of the form
        assertEquals(expected, new HashMap<>(MapToFormMap.httpBuildQueryMap(params)));
    }
}
