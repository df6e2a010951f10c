/*
 * Checks that UParamSafe.sort gives the same JSON text for the same parameters whatever their
 * insertion order. Keys are sorted at every map level, but list elements keep their order.
 */
package com.solrolor.www.lib.tools.safe;

import com.solrolor.www.lib.tools.HJson;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class UParamSafeTest {

    @Test
    public void sortOrdersKeysAtEveryLevelSoTheSignedJsonIsStable() {
        Map<String, Object> inner1 = new LinkedHashMap<>();
        inner1.put("z", "1");
        inner1.put("m", "2");
        Map<String, Object> params1 = new LinkedHashMap<>();
        params1.put("page", "1");
        params1.put("conditions", inner1);
        params1.put("campus_id", Arrays.asList("9", "3"));

        // A HashMap has no fixed iteration order, so inner2 checks the nested sorting apart from
        // insertion order.
        Map<String, Object> inner2 = new HashMap<>();
        inner2.put("m", "2");
        inner2.put("z", "1");
        Map<String, Object> params2 = new LinkedHashMap<>();
        params2.put("campus_id", Arrays.asList("9", "3"));
        params2.put("conditions", inner2);
        params2.put("page", "1");

        // Keys come out alphabetically at both levels, while the list keeps 9 before 3, because
        // lists are not sorted.
        String expected = "{\"campus_id\":[\"9\",\"3\"],\"conditions\":{\"m\":\"2\",\"z\":\"1\"},\"page\":\"1\"}";
        assertEquals(expected, HJson.toDisHtmlJson(UParamSafe.sort(params1)));
        assertEquals(expected, HJson.toDisHtmlJson(UParamSafe.sort(params2)));
    }
}
