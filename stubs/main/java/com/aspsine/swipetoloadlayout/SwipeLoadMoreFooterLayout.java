/*
 * Stand-in for com.aspsine:swipetoloadlayout (SwipeLoadMoreFooterLayout): that library is served
 * by no registry here, so this small version carries just what the app calls. A footer placed in
 * SwipeToLoadLayout with the id swipe_load_more_footer hears the load-more steps.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class SwipeLoadMoreFooterLayout extends FrameLayout {

    /**
     * Only the three-argument constructor exists in this stub; the library's class also has one-
     * and two-argument ones.
     */
    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A pull has started. */
    public abstract void onPrepare();

    /** y is the pull distance in pixels, negative while pulling up. */
    public abstract void onMove(int y, boolean isComplete, boolean automatic);

    /** Loading has started. */
    public abstract void onLoadMore();

    /** The finger has been lifted. */
    public abstract void onRelease();

    /** Loading has finished. */
    public abstract void onComplete();

    /** The footer is back in its resting place. */
    public abstract void onReset();
}
