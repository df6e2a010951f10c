/*
 * Pixel sizes for placing views in code.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Sizes for laying out views by hand.
 */
public class ViewUtils {

    /**
     * The status bar's height in px, from the system's own dimension; 0 when it has none.
     */
    public static int statusHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        // Read from the system's resources rather than the app's, so no context is needed;
        // getIdentifier gives 0 when the name is unknown.
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }

    /**
     * dp to px at the context's density, e.g. 44dp at density 3 gives 132px.
     */
    public static float dip2px(Context context, float dp) {
        // Not rounded: 44dp at density 2.75 gives 121.0.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
