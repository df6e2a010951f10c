/*
 * Grid layout manager for a RecyclerView inside a scroll container: auto-measure sizes the
 * RecyclerView to its content, and vertical scrolling is left to the outer container.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 在 ScrollView 里按全部行的高度测量自己的网格（不自己滚动）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false also keeps the RecyclerView from handling vertical drags itself.
        return false;
    }
}
