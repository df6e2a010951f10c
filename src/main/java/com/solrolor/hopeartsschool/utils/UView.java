/*
 * Saves a snapshot of a view to a file.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solrolor.www.lib.tools.file.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * View 工具
 */
public class UView {

    /**
     * 把 view 当前的样子画成 JPG 存进应用缓存目录。
     *
     * @return 图片路径；view 还没有大小或写文件失败时为 null
     */
    public static String saveImage(View view, Context context) {
        // Before layout a view has zero size, and createBitmap rejects a zero size.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 1080x1920 view needs about 8.3 MB.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Names come from the current millisecond, so two saves within one millisecond write to
        // the same file.
        File file = new File(context.getCacheDir(), String.format("work_%d.jpg", System.currentTimeMillis()));
        try {
            FileUtil.saveBitmapToJPG(bitmap, file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Recycled on both paths, so only the file outlives the call.
            bitmap.recycle();
        }
        return file.getAbsolutePath();
    }
}
