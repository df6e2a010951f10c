/*
 * Builds pieces of upload object keys: getFolde gives a directory prefix from module, type and
 * today's date, and getFileName gives a name from the current time and the local file's name.
 */
package com.solrolor.hopeartsschool.utils.oss;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * OSS 对象键：模块/类型/日期/ 目录，加上由本地文件名得出的文件名
 */
public class UOSSFoldeType {

    /**
     * 例如 getFolde("images", "artupload") 得到 "artupload/images/20240512/"
     */
    public static String getFolde(String type, String module) {
        // The date uses the device's default time zone; Locale.US keeps the digits ASCII.
        return module + "/" + type + "/" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + "/";
    }

    /**
     * 当前毫秒加本地文件名，例如 /sdcard/DCIM/a.jpg 得到 "1715500000000_a.jpg"
     */
    public static String getFileName(String path) {
        // Only the last path component is kept, so two calls in the same millisecond for the same
        // file name give the same name.
        return System.currentTimeMillis() + "_" + new File(path).getName();
    }
}
