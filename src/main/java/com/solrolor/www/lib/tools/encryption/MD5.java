/*
 * Produces hex MD5 digests of text, byte arrays or a file, all funnelling into MessageDigest and
 * HexDump.toHex. The string and byte versions rethrow failures as RuntimeException, whereas the
 * file version logs I/O or algorithm errors and returns null.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.tools.log.ULog;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要计算
 */
public class MD5 {
    /**
     * Computes the hex MD5 digest of a string encoded with the given charset.
     *
     * @param content the text to digest.
     * @param charEncoding the charset used to encode the text.
     * @return the hex digest, or null for null or blank text.
     */
    public static String getStringMD5(String content, String charEncoding) {
        // Whitespace-only text counts as blank, so "  " returns null rather than a digest.
        if (content == null || content.trim().length() < 1) {
            return null;
        }
        try {
            return getMD5(content.getBytes(charEncoding));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name surfaces as an unchecked exception rather than a null.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Computes the hex MD5 digest of the given bytes.
     *
     * @param bytes the bytes to digest.
     * @return the hex digest.
     */
    public static String getMD5(byte[] bytes) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(bytes);
            return HexDump.toHex(digest);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Computes the hex MD5 digest of a file's content.
     *
     * @param path the file path.
     * @return the hex digest, or null on error.
     */
    public static String getStreamMD5(String path) {
        MessageDigest digest;
        BufferedInputStream in = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new BufferedInputStream(new FileInputStream(path));
            int len = 0;
            byte[] buf = new byte[4096];
            // Reads the file in 4096-byte chunks and feeds only the len bytes actually read, so a
            // short last chunk of, say, 1000 bytes adds no stale buffer data.
            while ((len = in.read(buf)) > 0) {
                digest.update(buf,0,len);
            }
            in.close();
            return HexDump.toHex(digest.digest());
        } catch (IOException e) {
            ULog.e(e,e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e,e.getMessage());
        } finally {
            // Closes the stream on every path, including when opening or reading failed partway
            // through.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                ULog.e(e,e.getMessage());
            }
        }
        return null;
    }
}
