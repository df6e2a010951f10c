/*
 * Holds a single check, notNull, which rejects null and lets any other object through.
 */
package com.solrolor.hopeartsschool.utils;

/**
 * 参数检查：不满足时立即抛出异常。
 */
public class Assert {

    public static void notNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("must not be null");
        }
    }
}
