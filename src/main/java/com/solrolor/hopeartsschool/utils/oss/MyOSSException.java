/*
 * Checked exception that UOSS throws for a failed upload, keeping the SDK's exception as its
 * cause.
 */
package com.solrolor.hopeartsschool.utils.oss;

/**
 * 上传到 OSS 失败：客户端（网络、文件）或服务端（拒绝）的错误
 */
public class MyOSSException extends Exception {

    public MyOSSException(String message, Throwable cause) {
        super(message, cause);
    }
}
