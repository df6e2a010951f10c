/*
 * Routes string encryption to 3DES or AES by type name, and adds a library-level layer keyed by
 * the cached device key. libEncrypt encrypts with SysConfiger.PRODUCT_SAFE_TYPE and
 * HKey.generateLibKey, then Base64-encodes the bytes. libDecrypt reverses those steps, so both
 * sides must see the same type and key inputs.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.UClear;
import com.solrolor.www.lib.tools.log.ULog;

import java.nio.charset.Charset;

public class HEncryption {

    public static String libEncrypt(String content){
        String result;
        result = HBase64.encode(encrypt(SysConfiger.PRODUCT_SAFE_TYPE,content,
                HKey.generateLibKey()));

        return result;
    }

    public static String libDecrypt(String content){
        String result;
        // Any failure here, including a null from HAes or HTDes reaching new String in decrypt,
        // clears the application data and then throws a RuntimeException with the localized
        // message.
        try {
            result = decrypt(SysConfiger.PRODUCT_SAFE_TYPE,HBase64.decode(content),
                    HKey.generateLibKey());
        } catch (Exception e) {
            ULog.e(e,SApplication.getInstance().getString(R.string.libEncryptionError));
            UClear.cleanApplicationData(SApplication.getAppContext());
            throw new RuntimeException(SApplication.getInstance().getString(R.string.libEncryptionError));
        }

        return result;
    }

    public static byte[] encrypt(@HKey.KeyType String type, String content, byte[] key) {

        switch (type) {
            case HKey.DES:
                throw new RuntimeException("DES is Deprecated");
            case HKey.DESede:
                return HTDes.encrypt(content.getBytes(), key);
            case HKey.AES:
                return HAes.encrypt(content.getBytes(), key);
            default:
                // Any other type string ends up here; the NullPointerException signals an unknown
                // type, not a null value.
                throw new NullPointerException("type is error");
        }
    }

    public static String decrypt(@HKey.KeyType String type, byte[] content, byte[] key) {
        byte[] result;
        switch (type) {
            case HKey.DES:
                throw new RuntimeException("DES is Deprecated");
            case HKey.DESede:
                result = HTDes.decrypt(content,key);
                break;
            case HKey.AES:
                result = HAes.decrypt(content,key);
                break;
            default:
                throw new NullPointerException("type is error");
        }

        // Bytes become text with the platform default charset, matching content.getBytes() in
        // encrypt.
        return new String(result,Charset.defaultCharset());
    }
}
