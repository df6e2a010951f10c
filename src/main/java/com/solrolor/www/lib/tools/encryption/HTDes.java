/*
 * Follows the same single-shot pattern as the AES helper, but with the DESede Cipher. Each call
 * creates a new Cipher, uses the password bytes as the key spec and runs doFinal over the whole
 * input. Every checked crypto exception is logged and becomes a null return, which HEncryption
 * passes on.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.tools.log.ULog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES加密工具类
 */
public class HTDes {
    public static byte[] encrypt(byte[] content, byte[] password) {
        // A password that does not fit the DESede key size makes init throw InvalidKeyException,
        // which ends in the null return.
        SecretKeySpec key = new SecretKeySpec(password, "DESede");
        try {
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] result = cipher.doFinal(content);
            return result; // 加密
        } catch (InvalidKeyException e) {
            ULog.e(e,e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e,e.getMessage());
        } catch (NoSuchPaddingException e) {
            ULog.e(e,e.getMessage());
        } catch (BadPaddingException e) {
            ULog.e(e,e.getMessage());
        } catch (IllegalBlockSizeException e) {
            ULog.e(e,e.getMessage());
        }

        return null;
    }

    public static byte[] decrypt(byte[] content, byte[] password) {
        SecretKeySpec key = new SecretKeySpec(password, "DESede");
        try {
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // doFinal fails here when the content length is not a multiple of the 8-byte block
            // (IllegalBlockSizeException) or when the padding check fails (BadPaddingException).
            byte[] result = cipher.doFinal(content);
            return result; // 解密
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e,e.getMessage());
        } catch (NoSuchPaddingException e) {
            ULog.e(e,e.getMessage());
        } catch (BadPaddingException e) {
            ULog.e(e,e.getMessage());
        } catch (IllegalBlockSizeException e) {
            ULog.e(e,e.getMessage());
        } catch (InvalidKeyException e) {
            ULog.e(e,e.getMessage());
        }

        return null;
    }
}
