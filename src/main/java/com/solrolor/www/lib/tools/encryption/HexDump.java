/*
 * Encodes bytes as lowercase hex for the digest helpers in this package.
 */
package com.solrolor.www.lib.tools.encryption;

/**
 * 字节转十六进制文本
 */
class HexDump {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * @return 小写十六进制，每字节两位，如 {0x0f, (byte) 0xa0} 得到 "0fa0"
     */
    static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask after the shift strips the sign bits: (byte) 0xa0 is -96, shifted right by
            // 4 gives -6, and masking gives 10, which is 'a'.
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
