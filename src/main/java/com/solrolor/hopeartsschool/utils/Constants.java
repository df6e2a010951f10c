package com.solrolor.hopeartsschool.utils;

/**
 * Shared paging numbers; the two values differ only in how many rows one request asks for.
 */
public class Constants {
    /** Rows asked for per page by the paged lists. */
    public static final int DEFAULT_PAGE_SIZE = 10;
    /** Rows per page for lists shown in full, such as the missed lessons picked for make-up. */
    public static final int MAX_PAGE_SIZE = 100;
}
