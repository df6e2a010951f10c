/*
 * Tests a value for emptiness across strings, collections, maps and arrays, and any other non-null
 * object counts as not empty.
 */
package com.solrolor.www.lib.tools.check;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 判空
 */
public class Predictor {

    /**
     * @return 不为 null，且字符串、集合、Map、数组不为空
     */
    public static boolean isNotEmpty(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return !((Map<?, ?>) object).isEmpty();
        }
        // Array.getLength also handles primitive arrays, so an empty int[] gives false.
        if (object.getClass().isArray()) {
            return Array.getLength(object) > 0;
        }
        return true;
    }
}
