/*
 * A checked exception for failed network requests that carries only a message.
 */
package com.solrolor.www.lib.tools.net;

/**
 * 网络请求失败，message 是给用户看的提示
 */
public class NetWorkException extends Exception {
    public NetWorkException(String message) {
        super(message);
    }
}
