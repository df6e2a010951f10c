/*
 * Collapses a header on vertical drags. The first child is measured at its natural height, which
 * becomes maxY, and the layout's own scrollY moves between 0 and maxY. onInterceptTouchEvent
 * decides whether a drag belongs to the layout rather than to a child, and onTouchEvent then
 * scrolls by each move. scrollTo clamps every scroll and reports it to the listener, and
 * ScrollableHelper says whether the inner content is at its top before the header may come back.
 */
package com.solrolor.hopeartsschool.widget.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 竖直布局：第一个子视图是头部，上滑时先把头部滚出（最多滚动头部的高度），
 * 下滑时等内部可滚动视图回到顶部后再把头部滚回。其余子视图按本布局的高度排布。
 */
public class ScrollableLayout extends LinearLayout {

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    /**
     * Header height from the last measure; the scroll range is 0 to maxY.
     */
    private int maxY;
    /**
     * downY is where the gesture began and is used for the slop check; lastY is the last position
     * used, so each move scrolls by the difference.
     */
    private float downY, lastY;

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View header = getChildAt(0);
        if (header == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // An UNSPECIFIED height lets the header take its full natural height, which becomes the
        // scroll range.
        measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        maxY = header.getMeasuredHeight();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // 头部之外的内容占满本布局的高度，头部滚出后正好铺满
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
        // The layout then reports only the parent's height, so the extra maxY is what can be
        // scrolled away. Example: height 800 and header 200 give the children 1000 pixels and a
        // scrollY of up to 200.
        setMeasuredDimension(getMeasuredWidth(), height);
        // If the header got shorter, bring the scroll back inside the new range.
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up, which scrolls the content up and hides
                // the header.
                float dy = lastY - ev.getY();
                // Upward drags are taken while the header is not fully hidden. Downward drags are
                // taken only when the header is partly hidden and the inner view is at its top, so
                // the inner list scrolls back first.
                boolean up = dy > 0 && getScrollY() < maxY;
                boolean down = dy < 0 && getScrollY() > 0 && helper.isTop();
                // Nothing is intercepted until the finger has moved past the touch slop from the
                // down point, so taps and small jitters still reach the children.
                if (Math.abs(ev.getY() - downY) > touchSlop && (up || down)) {
                    // Reset lastY so the first scroll in onTouchEvent starts here instead of
                    // jumping by the slop distance.
                    lastY = ev.getY();
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // scrollBy goes through the overridden scrollTo, so the scroll never passes 0 or maxY.
            scrollBy(0, (int) (lastY - ev.getY()));
            lastY = ev.getY();
        }
        // Returning true for every action keeps the rest of the gesture coming to this view once
        // it has taken it.
        return true;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamp the target: with maxY 200, y 250 gives 200 and y -30 gives 0. The listener gets
        // the clamped value on every call, even when it is unchanged.
        int scrollY = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, scrollY);
        if (onScrollListener != null) {
            onScrollListener.onScroll(scrollY, maxY);
        }
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }
}
