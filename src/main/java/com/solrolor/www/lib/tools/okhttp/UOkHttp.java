/*
 * Holds one lazily built OkHttpClient with 15-second connect, read and write timeouts, so every
 * caller shares its connection pool and threads.
 */
package com.solrolor.www.lib.tools.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 全局共用的 OkHttpClient，每个请求经 LogInterceptor 记录
 */
public class UOkHttp {

    /**
     * volatile lets the double-checked locking in getInstance hand a fully built instance to other
     * threads.
     */
    private static volatile UOkHttp instance;

    public final OkHttpClient okHttpClient;

    public static UOkHttp getInstance() {
        if (instance == null) {
            synchronized (UOkHttp.class) {
                if (instance == null) {
                    instance = new UOkHttp();
                }
            }
        }
        return instance;
    }

    private UOkHttp() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .build();
    }
}
