/*
 * Builds a request signature from a string by hashing it four times: MD5, SHA-1, MD5, SHA-1. It
 * returns a 32-character slice of the last digest.
 */
package com.solrolor.hopeartsschool.data.safe;

import android.text.TextUtils;

import com.solrolor.www.lib.tools.encryption.HSha;
import com.solrolor.www.lib.tools.encryption.MD5;

public class SignJobber {
    public static String sign(String dataJson) {
        // Returns null for null or empty input, so callers may receive null instead of a
        // signature.
        if (TextUtils.isEmpty(dataJson)) return null;
        // MD5 与 SHA-1 交替两轮
        String stringMD5 = MD5.getStringMD5(dataJson, "utf-8");
        String string = HSha.getStringSha(stringMD5, "SHA-1");

        String stringM2 = MD5.getStringMD5(string, "utf-8");
        String stringSha = HSha.getStringSha(stringM2, "SHA-1");

        // Keeps the characters at indices 4 through 35, 32 in all. The final digest string must be
        // at least 36 characters long.
        return stringSha != null ? stringSha.substring(4, 36) : null;
    }
}
