/*
 * Creates or removes files by path, building any missing parent directories first so a new file
 * can be made at any depth.
 */
package com.solrolor.www.lib.tools.file;

import java.io.File;
import java.io.IOException;

/**
 * 本地附件文件
 */
public class AttachmentStore {

    /**
     * 建好上级目录和空文件（已存在则保留）
     *
     * @return 该路径的文件
     */
    public static File create(String path) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            // createNewFile throws IOException when the file cannot be made, for example if the
            // parent directory could not be created.
            file.createNewFile();
        }
        return file;
    }

    /**
     * @return 文件是否已删除
     */
    public static boolean delete(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }
}
