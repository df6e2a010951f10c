/*
 * Small string helpers: joining values with a separator, random 32-character identifiers, and MD5
 * digests handed to the MD5 class.
 */
package com.solrolor.www.lib.tools;

import com.solrolor.www.lib.tools.encryption.MD5;

import java.util.UUID;

/**
 * 字符串工具
 */
public class HString {

    /**
     * 以 separator 连接各个对象，如 concatObject(" ", "错误", "code:", 404) 得到 "错误 code: 404"
     */
    public static String concatObject(String separator, Object... objects) {
        StringBuilder sb = new StringBuilder();
        // The separator goes before every item but the first, so an empty argument list gives ""
        // and a null item appends as "null".
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(objects[i]);
        }
        return sb.toString();
    }

    /**
     * @return 去掉横线的 32 位 UUID
     */
    public static String get32UUID() {
        // A random UUID has 32 hex digits in five groups, so removing the four dashes leaves
        // exactly 32 characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * @return utf-8 编码下的小写 MD5
     */
    public static String makeMd5(String content) {
        return MD5.getStringMD5(content, "utf-8");
    }
}
