/*
 * Null-tolerant helpers: a null collection counts as empty and as size zero.
 */
package com.solrolor.hopeartsschool.utils;

import java.util.Collection;

/**
 * 集合判空、取大小
 */
public class DataUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
