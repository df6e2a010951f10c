/*
 * Wipes an app's local data by emptying the cache, external cache and files directories
 * recursively, deleting every database and clearing the SharedPreferences files one by one.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;

import com.solrolor.www.lib.app.SysConfiger;

import java.io.File;

/**
 * 清除应用数据
 */
public class UClear {

    /**
     * 清除缓存、文件、数据库和 SharedPreferences。库自己的 SYS_LIB_SHAREDPREFERENCES 保留：
     * 调试界面在清除前把选中的环境存在那里。
     */
    public static void cleanApplicationData(Context context) {
        deleteChildren(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // deleteChildren returns early on null.
        deleteChildren(context.getExternalCacheDir());
        deleteChildren(context.getFilesDir());
        for (String name : context.databaseList()) {
            context.deleteDatabase(name);
        }
        // Preferences files live in dataDir/shared_prefs, and a file such as settings.xml maps to
        // the preferences name settings once the suffix is cut.
        File prefsDir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
        File[] prefs = prefsDir.listFiles();
        if (prefs != null) {
            for (File file : prefs) {
                String name = file.getName();
                if (!name.endsWith(".xml")) {
                    continue;
                }
                name = name.substring(0, name.length() - ".xml".length());
                if (!name.equals(SysConfiger.SYS_LIB_SHAREDPREFERENCES)) {
                    // 经由 editor 清除，已打开的 SharedPreferences 实例也随之变空
                    context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
        }
    }

    /**
     * Depth-first: a directory is emptied before it is deleted, because File.delete fails on a
     * non-empty directory, and the root dir passed in is always kept.
     */
    private static void deleteChildren(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
