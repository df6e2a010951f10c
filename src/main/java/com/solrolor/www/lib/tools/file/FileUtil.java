/*
 * Helpers for saving and sharing media. They find a named album under the public Pictures
 * directory, flatten a bitmap onto white and write it as JPEG, and tell the media scanner about a
 * file. They also derive an extension and then a MIME type from a path or URL.
 */
package com.solrolor.www.lib.tools.file;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * @return 公共图片目录下的相册目录，不存在时创建
     */
    public static File getAlbumStorageDir(String albumName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 以白色为底（JPG 没有透明通道）保存为 JPG
     */
    public static void saveBitmapToJPG(Bitmap bitmap, File file) throws IOException {
        // The copy keeps the source size, and drawing the source at 0,0 over the white fill blends
        // any transparent pixels with white.
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(file);
        try {
            // Quality is 80 out of 100, and the finally block closes the stream even if compress
            // throws.
            newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            stream.close();
        }
    }

    /**
     * 通知媒体库扫描该文件，使其立即出现在相册中
     */
    public static void scanMediaFile(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * @return 路径或 URL 的扩展名（带点，如 ".mp3"），没有时为 ""
     */
    public static String getExtensionName(String path) {
        String name = path;
        // The query is cut first so that a dot inside it is not taken for the extension, so
        // a/song.mp3?v=1.2 gives .mp3 and not .2.
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // Only the last path segment is searched, so a dot in a directory name, as in a.b/readme,
        // gives "".
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * @return 按扩展名得出的 MIME 类型，未知时为 application/octet-stream
     */
    public static String getMimeType(String path) {
        String extension = getExtensionName(path);
        String type = extension.isEmpty() ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.substring(1).toLowerCase(Locale.US));
        return type != null ? type : "application/octet-stream";
    }
}
