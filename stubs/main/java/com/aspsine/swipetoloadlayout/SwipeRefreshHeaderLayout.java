/*
 * Stand-in for com.aspsine:swipetoloadlayout (SwipeRefreshHeaderLayout): that library is served by
 * no registry here, so this small version carries just what the app calls. A header placed in
 * SwipeToLoadLayout with the id swipe_refresh_header hears the pull-to-refresh steps.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeRefreshHeaderLayout extends FrameLayout {

    /**
     * Only the three-argument constructor exists in this stub; the library's class also has one-
     * and two-argument ones.
     */
    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull has started. */
    public abstract void onPrepare();

    /** y is the pull distance in pixels, positive while pulling down. */
    public abstract void onMove(int y, boolean isComplete, boolean automatic);

    /** The refresh has started. */
    public abstract void onRefresh();

    /** The finger has been lifted. */
    public abstract void onRelease();

    /** The refresh has finished. */
    public abstract void onComplete();

    /** The header is back in its resting place. */
    public abstract void onReset();
}
