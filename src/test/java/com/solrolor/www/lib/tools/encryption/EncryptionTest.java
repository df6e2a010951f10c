/*
 * Tests the library's encoders, digests and ciphers, and HPref's plain and encrypted ("safe")
 * preference storage, under Robolectric with a bare application class. Each test writes to its own
 * preference file name, so no test reads another's data. The last test stores a value that cannot
 * be decrypted and checks that reading it throws, empties the app's file and leaves the library's
 * settings file intact.
 */
package com.solrolor.www.lib.tools.encryption;

import android.content.SharedPreferences;

import com.solrolor.www.lib.app.LibActivityLifecycleCallbacks;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
@Config(application = EncryptionTest.LibApp.class)
public class EncryptionTest {

    /**
     * Every hook is empty or returns null, so startup runs only the base class's own work.
     */
    public static class LibApp extends SApplication {
        @Override
        protected void initStaticConfig() {
        }

        @Override
        protected void init() {
        }

        @Override
        protected LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks getActivityLibLifecycleCallbacks() {
            return null;
        }
    }

    @Test
    public void oxrChainEncryptionRoundTrips() {
        byte[] plain = "hope arts school".getBytes();
        // A clone is encrypted so that, even if encrypt changes its argument in place, plain keeps
        // the original bytes for the next comparison.
        byte[] cipher = new HOxr().encrypt(plain.clone());
        assertFalse(Arrays.equals(plain, cipher));
        // A second, fresh HOxr decrypts, which shows decryption needs no state kept by the
        // encrypting instance.
        assertEquals("hope arts school", new String(new HOxr().decrypt(cipher)));
    }

    @Test
    public void base64RoundTripsUtf8() {
        String encoded = HBase64.encodeToUtf8("素睿教育");
        assertEquals("素睿教育", HBase64.decodeToUtf8(encoded));
    }

    @Test
    public void signingDigestsAreLowerCaseHex() {
        // These are the well-known MD5 and SHA-1 digests of "abc", written as lower-case hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getStringMD5("abc", "utf-8"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HSha.getStringSha("abc", "SHA-1"));
        // A blank input gives null, not the digest of a space.
        assertNull(HSha.getStringSha(" ", "SHA-1"));
    }

    @Test
    public void aesAndDesedeRoundTripThroughHEncryption() {
        // Each pair is an algorithm name and a key size in bits, parsed below for generateKey.
        String[][] types = {{HKey.AES, "128"}, {HKey.DESede, "168"}};
        for (String[] type : types) {
            byte[] key = HKey.generateKey(type[0], "seed", Integer.parseInt(type[1]));
            byte[] cipher = HEncryption.encrypt(type[0], "素睿 hope", key);
            assertFalse(Arrays.equals("素睿 hope".getBytes(), cipher));
            assertEquals("素睿 hope", HEncryption.decrypt(type[0], cipher, key));
        }
    }

    @Test
    public void safePrefValuesAreStoredEncryptedAndReadBackTyped() {
        HPref pref = HPref.getInstance();
        Set<String> tags = new HashSet<>(Arrays.asList("a", "b"));
        pref.putSafe("safe_test", "name", "张三");
        pref.putSafe("safe_test", "age", 12);
        pref.putSafe("safe_test", "tags", tags);

        // The raw preferences skip HPref's decrypt step, so these checks see what is really
        // stored.
        SharedPreferences raw = pref.getPreference("safe_test");
        assertFalse(raw.getString("name", "").contains("张三"));
        // The int is not stored as the plain text "12".
        assertFalse("12".equals(raw.getString("age", null)));
        assertEquals("张三", HEncryption.libDecrypt(raw.getString("name", null)));

        assertEquals("张三", pref.getSafe("safe_test", "name", null, String.class));
        assertEquals(Integer.valueOf(12), pref.getSafe("safe_test", "age", 0, Integer.class));
        assertEquals(tags, pref.getSafe("safe_test", "tags", Collections.<String>emptySet(), Set.class));
        // A key that is absent returns the given default.
        assertEquals("none", pref.getSafe("safe_test", "missing", "none", String.class));
    }

    @Test
    public void numberPrefValuesReadBackWithDefaultsOfTheirOwnType() {
        HPref pref = HPref.getInstance();
        // SharedPreferences has no double, byte or short setter, so these reads show HPref
        // restores each as the class asked for.
        pref.put("number_test", "price", 12.5D);
        pref.put("number_test", "grade", (byte) 3);
        pref.put("number_test", "lesson", (short) 40);

        assertEquals(Double.valueOf(12.5D), pref.get("number_test", "price", 0D, Double.class));
        assertEquals(Byte.valueOf((byte) 3), pref.get("number_test", "grade", (byte) 0, Byte.class));
        assertEquals(Short.valueOf((short) 40), pref.get("number_test", "lesson", (short) 0, Short.class));
        assertEquals(Double.valueOf(1.5D), pref.get("number_test", "missing", 1.5D, Double.class));
    }

    @Test
    public void undecryptableSafeValueClearsAppDataButKeepsLibSettings() {
        HPref pref = HPref.getInstance();
        pref.put("app_prefs", "user", "u1");
        pref.put(SysConfiger.SYS_LIB_SHAREDPREFERENCES, "debug_app_model", "test");
        // "AAAA" is written directly, without encryption, so getSafe meets a value it cannot
        // decrypt; commit() saves it before the read.
        pref.getPreference("app_prefs").edit().putString("token", "AAAA").commit();
        try {
            pref.getSafe("app_prefs", "token", null, String.class);
            fail("expected the decrypt failure to be thrown");
        } catch (RuntimeException expected) {
            // the app's own data is gone, the library's settings stay
        }
        assertTrue(pref.getAll("app_prefs").isEmpty());
        // The library's own settings file keeps its value after the app's file is cleared.
        assertEquals("test", pref.get(SysConfiger.SYS_LIB_SHAREDPREFERENCES, "debug_app_model", null, String.class));
    }
}
