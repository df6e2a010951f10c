/*
 * Caches decoded drawable bitmaps in a static LruCache keyed by resource id, holding each one
 * through a WeakReference, with a KB limit fixed when the class loads. On a miss the cache's
 * create decodes the resource as ARGB_4444, so a lookup alone fills the cache. Explicit removals
 * recycle the bitmap through entryRemoved, while size evictions and clear only log and leave
 * bitmaps to the garbage collector. The singleton from cache() has no fields of its own; all state
 * is static.
 */
package com.solrolor.www.lib.tools.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.util.LruCache;

import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 *
 * drawble resource memory cache
 *
 */
public class ResLruMemoryCache {
    final static String TAG = "ResLruMemoryCache";
    private static final LruCache<Integer, WeakReference<Bitmap>> memoryCache;

    static {
        // totalMemory is the heap currently allocated, not the maximum; for 64 MB this gives
        // 67108864 / 1024 / 4 = 16384 KB.
        long maxSize = Runtime.getRuntime().totalMemory() / 1024 / 4;
        ULog.imt(TAG, "Res Lru Memory Cache max size :%s k", maxSize);
        BitmapFactory.Options tmp = new BitmapFactory.Options();
        tmp.inPreferredConfig = Bitmap.Config.ARGB_4444;
        memoryCache = new LruCache<Integer, WeakReference<Bitmap>>((int) maxSize) {
            // Fetched once when the class loads, so SApplication must already have its context by
            // then.
            final Resources resources = SApplication.getAppContext().getResources();
            // WeakReference keeps identity equality, so each cache entry maps to its own size; an
            // entry disappears once its reference object is unreachable.
            final Map<WeakReference<Bitmap>, Integer> sizes = new WeakHashMap<>();

            @Override
            protected void entryRemoved(
                    boolean evicted, Integer key,
                    WeakReference<Bitmap> oldValue,
                    WeakReference<Bitmap> newValue) {
                // evicted is true for size trimming and evictAll, which only log; it is false for
                // remove or replacement, where a live bitmap is recycled.
                if (evicted) {
                    if (oldValue != null && oldValue.get() != null) {
                        ULog.imt(TAG, "%s->%s kb recycled", key,
                                (oldValue.get().getRowBytes() *
                                        oldValue.get().getHeight() / 1024));
                    }
                } else {
                    if (oldValue != null && oldValue.get() != null && !oldValue.get().isRecycled()) {
                        oldValue.get().recycle();
                        ULog.it(TAG, "bitmap recycled");
                    }
                }
            }

            @Override
            protected int sizeOf(Integer key, WeakReference<Bitmap> value) {
                // Size in KB to match the limit, measured once per entry; a cleared or recycled
                // bitmap falls back to the default size of 1.
                Integer size = sizes.get(value);
                if (size != null) {
                    return size;
                }
                if (value != null && value.get() != null && !value.get().isRecycled()) {
                    // Example: a 100x100 ARGB_4444 bitmap has 200 row bytes, so 20000 / 1024 = 19
                    // KB.
                    size = value.get().getRowBytes() * value.get().getHeight() / 1024;
                } else {
                    size = super.sizeOf(key, value);
                }
                // LruCache subtracts sizeOf when an entry leaves, so returning the stored value
                // keeps its running total consistent even after the bitmap is cleared.
                sizes.put(value, size);
                return size;
            }

            @Override
            protected WeakReference<Bitmap> create(Integer drawable) {
                Bitmap bitmap = BitmapFactory.decodeResource(resources, drawable, tmp);
                // A failed decode still yields a non-null reference, but one holding null.
                return new WeakReference<>(bitmap);
            }
        };
    }

    private static final class Holder {
        /**
         * Holder creates the instance lazily, on the first call to cache().
         */
        private static final ResLruMemoryCache CACHE = new ResLruMemoryCache();
    }

    public static ResLruMemoryCache cache() {
        return Holder.CACHE;
    }

    public Bitmap get(@DrawableRes @NonNull int key) {
        WeakReference<Bitmap> ref = memoryCache.get(key);
        // The referent was collected, so the stale entry is dropped and get runs again, which
        // decodes the resource anew through create; if decoding fails again, the method returns
        // null.
        if (ref != null && ref.get() == null) {
            memoryCache.remove(key);
            ref = memoryCache.get(key);
        }
        if (ref != null && ref.get() != null && !ref.get().isRecycled()) {
            return ref.get();
        }
        return null;
    }

    public void put(@DrawableRes int drawable, @NonNull Bitmap bitmap) {
        if (memoryCache.get(drawable) == null) {
            if (bitmap != null && !bitmap.isRecycled()) {
                memoryCache.put(drawable, new WeakReference<>(bitmap));
            }
        }
    }

    public void remove(@DrawableRes int drawable, Object from) {
        // LruCache.remove passes the removed reference to entryRemoved with evicted false, which
        // recycles a live bitmap; an id that is not cached returns null and nothing happens.
        WeakReference<Bitmap> recycle = memoryCache.remove(drawable);
        if (recycle != null && recycle.get() != null && !recycle.get().isRecycled()) {
            recycle.get().recycle();
            recycle.clear();
        }
    }

    @SuppressWarnings("unused")
    public void remove(@DrawableRes int... drawables) {
        if (drawables != null) {
            for (int i = 0; i < drawables.length; i++) {
                // Each id goes through LruCache.remove, and a missing id is skipped.
                WeakReference<Bitmap> recycle = memoryCache.remove(drawables[i]);
                if (recycle != null && recycle.get() != null && !recycle.get().isRecycled()) {
                    recycle.get().recycle();
                    recycle.clear();
                    ULog.it(TAG, "bitmap... recycled");
                }
            }
        }
    }

    public void clear() {
        if (memoryCache.size() > 0) {
            // evictAll reports every entry as evicted, so entryRemoved only logs and does not
            // recycle the bitmaps.
            memoryCache.evictAll();
        }
    }
}
