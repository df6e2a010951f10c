/*
 * Keeps one root path, set by init, and builds folder and file paths under it per StorageType;
 * init must run before the getters, which read that static root.
 */
package com.solrolor.www.lib.tools.storage;

import android.content.Context;

import java.io.File;

/**
 * 应用的文件存储：根目录下按 StorageType 分子目录
 */
public class UStorage {

    private static String root;

    /**
     * @param rootPath 根目录，null 时用应用的外部文件目录（不可用时用内部文件目录）
     */
    public static void init(Context context, String rootPath) {
        if (rootPath == null) {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            rootPath = dir.getAbsolutePath();
        }
        // The root always ends with a separator so a type's folder name can be appended directly,
        // e.g. "/data/app" becomes "/data/app/" and TYPE_LOG then gives "/data/app/log".
        root = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
    }

    /**
     * @return 该类型的目录，以分隔符结尾，不存在时创建
     */
    public static String getDirectoryByDirType(StorageType type) {
        File dir = new File(root + type.directory);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent folders of the type's folder.
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * @return 写入该文件用的完整路径
     */
    public static String getWritePath(String fileName, StorageType type) {
        return getDirectoryByDirType(type) + fileName;
    }

    /**
     * @return 文件已存在时的完整路径，否则为 null
     */
    public static String getReadPath(String fileName, StorageType type) {
        String path = getDirectoryByDirType(type) + fileName;
        return new File(path).exists() ? path : null;
    }
}
