/*
 * Keeps decoded drawable bitmaps in an unbounded static map keyed by resource id, guarded by a
 * single lock object. get with a Creator decodes on a miss, and DefaultCreator does this from the
 * application resources with the options it is given. cache and remove recycle the bitmap they
 * displace after leaving the lock. Callers must therefore stop using a bitmap once its id is
 * replaced or removed. Entries stay until removed.
 */
package com.solrolor.www.lib.tools.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.log.ULog;

import java.util.HashMap;
import java.util.Map;

public class BitmapMemoryCache {
    final static String TAG = "BitmapMemoryCache";
    /**
     * HashMap is not thread-safe, so every access happens inside _lock; nothing evicts entries.
     */
    private static final Map<Integer, Bitmap> cache = new HashMap<>();
    private static final Object _lock = new Object();

    public static final Bitmap get(@DrawableRes int drawable) {
        synchronized (_lock) {
            // Returns null on a miss and never decodes.
            return cache.get(drawable);
        }
    }

    public interface Creator {
        Bitmap create(@DrawableRes int drawable);
    }

    public static class DefaultCreator implements Creator {
        private BitmapFactory.Options options;

        public DefaultCreator(BitmapFactory.Options options) {
            this.options = options;
        }

        @Override
        public Bitmap create(@DrawableRes int drawable) {
            // A null decode result is passed back, and get(int, Creator) leaves it uncached.
            return BitmapFactory.decodeResource(SApplication.getAppContext().getResources(), drawable, options);
        }
    }

    /**
     * Creation runs outside the lock; if two threads decode the same id, the later one drops its
     * copy and returns the bitmap already cached.
     */
    public static final Bitmap get(@DrawableRes int drawable, Creator creator) {
        Bitmap bitmap;
        synchronized (_lock) {
            bitmap = cache.get(drawable);
        }
        // With a null creator, a miss returns null.
        if (bitmap == null) {
            if (creator != null) {
                bitmap = creator.create(drawable);
                if (bitmap != null) {
                    Bitmap existing;
                    synchronized (_lock) {
                        existing = cache.get(drawable);
                        if (existing == null) {
                            cache.put(drawable, bitmap);
                        }
                    }
                    if (existing != null) {
                        // The losing thread's duplicate is recycled, so only one instance per id
                        // is ever handed out.
                        bitmap.recycle();
                        bitmap = existing;
                    }
                }
            }
        }
        return bitmap;
    }

    public static void cache(@DrawableRes int drawable, Bitmap value) {
        Bitmap tmp;
        synchronized (_lock) {
            // put returns the bitmap previously stored for the id; it is recycled only after the
            // lock is released.
            tmp = cache.put(drawable, value);
        }
        if (tmp != null && !tmp.isRecycled()) {
            tmp.recycle();
        }
        if (value != null) {
            // Integer division in MB, e.g. 4320 row bytes times 1920 rows is 8294400 bytes, which
            // truncates to 7.
            ULog.imt("BITMAP", "size=%s mb", value.getRowBytes() * value.getHeight() / 1024 / 1024);
        }
    }

    /**
     * An id that is not cached does nothing; a cached bitmap is recycled after it leaves the map.
     */
    public static void remove(@DrawableRes int drawable, Object owner) {
        Bitmap bitmap;
        synchronized (_lock) {
            bitmap = cache.remove(drawable);
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            ULog.imt(TAG, "%s recycled...", drawable);
        }
    }

    /**
     * A null array is ignored, and each id goes through the single-id remove.
     */
    public static void remove(@DrawableRes int... drawable) {
        if (drawable != null) {
            for (int i = 0; i < drawable.length; i++) {
                remove(drawable[i], null);
            }
        }
    }
}
