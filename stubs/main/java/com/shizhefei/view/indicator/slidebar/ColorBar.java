/*
 * Stand-in for com.shizhefei:ViewPagerIndicator (ColorBar): that library is served by no registry
 * here, so this small version carries just what the app calls. A solid bar of the given colour and
 * height (px) drawn under the selected tab.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

public class ColorBar {

    private final int color;
    private final int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}
