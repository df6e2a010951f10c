/*
 * Supplies the cipher names HEncryption switches on and builds keys. generateKey asks a
 * KeyGenerator for a fresh key. generateLibKey instead derives a repeatable key from the device id
 * and SysConfiger settings, and caches it in mLibKey after the first call.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.SSystem;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class HKey {
    public static final String DES = "DES";
    public static final String DESede = "DESede";
    public static final String AES = "AES";

    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyType {
    }

    public static byte[] generateKey(String keyType,String seed,int target_length){
        KeyGenerator keyGen = null;
        try {
            keyGen = KeyGenerator.getInstance(keyType);
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e,e.getMessage());
        }
        if (seed == null) {
            keyGen.init(target_length);
        } else {
            // With a seed, the SecureRandom is seeded from the seed's bytes; without one, the
            // generator uses its own randomness.
            keyGen.init(target_length, new SecureRandom(seed.getBytes()));
        }

        SecretKey secretKey = keyGen.generateKey();
        return secretKey.getEncoded();
    }

    static byte[] mLibKey;
    public static byte[] generateLibKey(){
        if (mLibKey == null){
            String verify = SSystem.getUniqueId()+SysConfiger.PRODUCT_SAFE_CODE
                    +SysConfiger.PRODUCT_SAFE_TYPE+SysConfiger.PRODUCT_SAFE_SIZE;
            String md5 = HString.makeMd5(verify);

            byte[] src = md5.getBytes();
            // Key length is PRODUCT_SAFE_SIZE bits divided by 8, so 128 gives 16 bytes. The modulo
            // repeats the MD5 text when it is shorter than the key: a 10-byte source yields bytes
            // 0..9 and then 0..5 again.
            byte[] result = new byte[SysConfiger.PRODUCT_SAFE_SIZE/8];
            for (int i = 0;i<SysConfiger.PRODUCT_SAFE_SIZE/8;i++){
                result[i] = src[i % src.length];
            }

            mLibKey = result;
            return result;
        }else {
            return mLibKey;
        }
    }
}
