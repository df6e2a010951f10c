/*
 * XOR-scrambles data. The static method XORs every byte with one value, while the instance pair
 * chains each byte to the previous output, starting from INITIAL_KEY; both instance methods
 * overwrite the array passed in.
 */
package com.solrolor.www.lib.tools.encryption;

import java.nio.charset.StandardCharsets;

/**
 * 异或加密算法
 */
public class HOxr {
    private static final int INITIAL_KEY = 0x12; //初始向量

    public static String encrypt(String content,int pass){
        byte[] src = content.getBytes();
        int length = src.length;
        for (int i = 0;i<length;i++){
            src[i] = (byte) (src[i]^pass);
        }

        return new String(src, StandardCharsets.ISO_8859_1);
    }

    public byte[] encrypt(byte[] in){
        int len = in.length;
        int p = 0;
        int c = INITIAL_KEY;
        for (int i = 0;i<len;i++){
            //加密过程：将当前字节与前一个密文字节相异或
            p = in[i];
            // For example, {0x01,0x02} becomes {0x13,0x11}: first 0x01^0x12, then 0x02^0x13.
            in[i] = (byte) (p ^ c);
            c = in[i];
        }

        return in;
    }

    /**
     * 异或解密
     */
    public byte[] decrypt(byte [] in) {
        if (in.length == 0) {
            return in;
        }

        //解密过程
        for(int i = in.length - 1;i > 0 ;i--)
            in[i] = (byte) (in[i]^in[i-1]);
        // The loop runs backwards so that in[i-1] is still ciphertext when it is used; index 0 is
        // then undone with the initial value.
        in[0] = (byte) (in[0]^INITIAL_KEY);

        return in;
    }
}
