/*
 * Stand-in for com.aspsine:swipetoloadlayout (SwipeToLoadLayout): that library is served by no
 * registry here, so this small version carries just what the app calls. It holds the scrolling
 * child (id swipe_target) with an optional header (swipe_refresh_header, a
 * SwipeRefreshHeaderLayout) above it and footer (swipe_load_more_footer, a
 * SwipeLoadMoreFooterLayout) below it; the ids come from the app's res. Pulling down at the top
 * past the header's height refreshes, pulling up at the bottom past the footer's height loads
 * more; both can also be started from code.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.solrolor.www.lib.R;

public class SwipeToLoadLayout extends ViewGroup {

    private View header, target, footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing, loadingMore;

    /** How far the target is moved: positive shows the header, negative the footer. */
    private int offset;
    private float downY;
    /** 1 while pulling the header down, -1 while pulling the footer up, 0 otherwise. */
    private int dragging;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        // No layout attributes are read here, so the style, drag ratio, trigger offsets and scroll
        // durations that the library takes from XML have no effect.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findViewById(R.id.swipe_refresh_header);
        target = findViewById(R.id.swipe_target);
        footer = findViewById(R.id.swipe_load_more_footer);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /**
     * true shows the header in its refreshing state and calls the refresh listener; false ends the
     * refresh and puts the header away.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing || (refreshing && loadingMore)) {
            return;
        }
        this.refreshing = refreshing;
        SwipeRefreshHeaderLayout h = header instanceof SwipeRefreshHeaderLayout ? (SwipeRefreshHeaderLayout) header : null;
        if (refreshing) {
            moveTo(header == null ? 0 : header.getMeasuredHeight());
            if (h != null) {
                h.onRefresh();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else {
            if (h != null) {
                h.onComplete();
            }
            moveTo(0);
            if (h != null) {
                h.onReset();
            }
        }
    }

    /**
     * true (when load-more is enabled) shows the footer in its loading state and calls the
     * load-more listener; false ends the loading and puts the footer away.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore || (loadingMore && (refreshing || !loadMoreEnabled))) {
            return;
        }
        this.loadingMore = loadingMore;
        SwipeLoadMoreFooterLayout f = footer instanceof SwipeLoadMoreFooterLayout ? (SwipeLoadMoreFooterLayout) footer : null;
        if (loadingMore) {
            moveTo(footer == null ? 0 : -footer.getMeasuredHeight());
            if (f != null) {
                f.onLoadMore();
            }
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        } else {
            if (f != null) {
                f.onComplete();
            }
            moveTo(0);
            if (f != null) {
                f.onReset();
            }
        }
    }

    private void moveTo(int offset) {
        this.offset = offset;
        // The target jumps straight to the new offset through a relayout, while the library
        // scrolls it there with an animation.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth(), height = getMeasuredHeight();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int wrap = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), wrap);
        }
        if (footer != null) {
            footer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), wrap);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        if (target != null) {
            target.layout(0, offset, width, height + offset);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        }
        if (footer != null) {
            footer.layout(0, height + offset, width, height + offset + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && header instanceof SwipeRefreshHeaderLayout && !target.canScrollVertically(-1)) {
                    dragging = 1;
                    ((SwipeRefreshHeaderLayout) header).onPrepare();
                } else if (dy < -touchSlop && loadMoreEnabled && footer instanceof SwipeLoadMoreFooterLayout && !target.canScrollVertically(1)) {
                    dragging = -1;
                    ((SwipeLoadMoreFooterLayout) footer).onPrepare();
                }
                break;
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger's travel, never past the resting place.
                int y = (int) ((ev.getY() - downY) / 2);
                moveTo(dragging > 0 ? Math.max(y, 0) : Math.min(y, 0));
                if (dragging > 0) {
                    ((SwipeRefreshHeaderLayout) header).onMove(offset, false, false);
                } else {
                    ((SwipeLoadMoreFooterLayout) footer).onMove(offset, false, false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (dragging > 0) {
                    SwipeRefreshHeaderLayout h = (SwipeRefreshHeaderLayout) header;
                    h.onRelease();
                    if (released && offset >= header.getMeasuredHeight()) {
                        setRefreshing(true);
                    } else {
                        moveTo(0);
                        h.onReset();
                    }
                } else {
                    SwipeLoadMoreFooterLayout f = (SwipeLoadMoreFooterLayout) footer;
                    f.onRelease();
                    if (released && -offset >= footer.getMeasuredHeight()) {
                        setLoadingMore(true);
                    } else {
                        moveTo(0);
                        f.onReset();
                    }
                }
                dragging = 0;
                break;
        }
        return true;
    }
}
