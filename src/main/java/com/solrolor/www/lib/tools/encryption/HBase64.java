/*
 * Thin wrappers over Android Base64 with DEFAULT flags, which break the encoded output into lines;
 * the string variants convert text through the platform default charset.
 */
package com.solrolor.www.lib.tools.encryption;

import android.util.Base64;

import java.nio.charset.Charset;

public class HBase64 {

    public static String encode(byte[] content) {
        return Base64.encodeToString(content, Base64.DEFAULT);
    }

    public static byte[] decode(String content) {
        return Base64.decode(content, Base64.DEFAULT);
    }

    public static String encodeToUtf8(String content){
        return Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
    }

    public static String decodeToUtf8(String content){
        return new String(Base64.decode(content, Base64.DEFAULT),
                Charset.defaultCharset());
    }
}
