/*
 * Holds the one scrollable child that ScrollableLayout checks before pulling its header back down.
 * With no container or no view set, the content counts as already at its top.
 */
package com.solrolor.hopeartsschool.widget.calendarview;

import android.view.View;

/**
 * 记录 ScrollableLayout 内当前可滚动的视图，判断它是否已滚到顶部
 */
public class ScrollableHelper {

    private ScrollableContainer container;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.container = container;
    }

    boolean isTop() {
        View view = container == null ? null : container.getScrollableView();
        // canScrollVertically(-1) asks whether the view can still scroll toward its top, so false
        // means it is at the top.
        return view == null || !view.canScrollVertically(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
