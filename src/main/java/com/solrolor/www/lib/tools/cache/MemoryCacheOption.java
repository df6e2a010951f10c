/*
 * Holds two shared, mutable BitmapFactory.Options instances. options asks for ARGB_4444 pixels and
 * indicatorOptions keeps the defaults. Any change to either affects every decode that uses it.
 */
package com.solrolor.www.lib.tools.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Memory Cache option utils
 */
public class MemoryCacheOption {

    public static BitmapFactory.Options options =
            new BitmapFactory.Options();

    public static BitmapFactory.Options indicatorOptions =
            new BitmapFactory.Options();

    static {
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
    }
}
