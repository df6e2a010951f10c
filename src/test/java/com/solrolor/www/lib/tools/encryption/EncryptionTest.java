package com.solrolor.www.lib.tools.encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class EncryptionTest {

    @Test
    public void oxrChainEncryptionRoundTrips() {
        byte[] plain = "hope arts school".getBytes();
        byte[] cipher = new HOxr().encrypt(plain.clone());
        assertFalse(Arrays.equals(plain, cipher));
        assertEquals("hope arts school", new String(new HOxr().decrypt(cipher)));
    }

    @Test
    public void base64RoundTripsUtf8() {
        String encoded = HBase64.encodeToUtf8("素睿教育");
        assertEquals("素睿教育", HBase64.decodeToUtf8(encoded));
    }
}
