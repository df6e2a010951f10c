/*
 * Computes a SHA-family digest of UTF-8 text and turns it into lowercase hex through HexDump.
 */
package com.solrolor.www.lib.tools.encryption;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA 摘要计算，结果与 MD5 一样是小写十六进制
 */
public class HSha {

    /**
     * @param content   utf-8 编码后计算摘要的文本
     * @param algorithm 摘要算法，如 "SHA-1"、"SHA-256"
     * @return 小写十六进制摘要，文本为 null 或空白时返回 null
     */
    public static String getStringSha(String content, String algorithm) {
        if (content == null || content.trim().length() < 1) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            return HexDump.toHex(digest.digest(content.getBytes("utf-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // An unknown algorithm name comes out as an unchecked RuntimeException carrying the
            // cause, since UTF-8 is supported on every Java platform.
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
