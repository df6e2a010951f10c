/*
 * ViewPager that stores auto-scroll settings for interval, direction and cycling; nothing in it
 * reads them, so setting them leaves paging exactly as in ViewPager.
 */
package com.solrolor.hopeartsschool.widget.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 轮播用的 ViewPager，带自动翻页的设置：间隔、方向（0 向左，1 向右）、到头后是否回到另一头。
 * 作品评论页只做设置，不开启自动翻页，所以这里只保存设置。
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval;
    /**
     * Defaults: direction 1 and cycle true; interval stays 0 until set.
     */
    private int direction = 1;
    private boolean cycle = true;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }
}
