/*
 * Each constant keeps its subfolder name in directory, which UStorage appends to its root path.
 */
package com.solrolor.www.lib.tools.storage;

/**
 * 存储目录的类型，每种对应 UStorage 根目录下的一个子目录
 */
public enum StorageType {
    TYPE_AUDIO("audio"),
    TYPE_IMAGE("image"),
    TYPE_APK("apk"),
    TYPE_LOG("log");

    final String directory;

    StorageType(String directory) {
        this.directory = directory;
    }
}
