/*
 * Wraps a SwipeToLoadLayout holding a RecyclerView, plus an EmptyPageLayout, all inflated from one
 * layout. It forwards their pull-to-refresh, load-more and empty-page-refresh events to a single
 * IRecycleViewEmptypageLinstener. Setting that listener hands it the RecyclerView to configure and
 * then posts a request to start refreshing. The caller ends each refresh or load with
 * refreshCompleted or loadMoreCompleted, and switches between the list and the empty page with
 * displayEmptyPage and reset.
 */
package com.solrolor.www.lib.widget.pullrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class RecycleviewEmptypage extends FrameLayout {


    /**
     * Callbacks the host implements; each forwarding point in onFinishInflate checks for null, so
     * events that arrive before a listener is set are dropped.
     */
    public static interface IRecycleViewEmptypageLinstener {
        void onInitRecycleview(RecyclerView recyclerView);

        void onEmptyPageRefresh();

        void onLoadMore();

        void onRefresh();

        void onEmpty(EmptyPageLayout.Builder.Empty empty);
    }

    public RecycleviewEmptypage(@NonNull Context context) {
        this(context, null);
    }

    public RecycleviewEmptypage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    EmptyPageLayout emptyPage;

    /**
     * Instantiates a new Recyclerview emptypage.
     *
     * @param context the context
     * @param attrs   the attrs
     * @param i       the default style attribute
     */
    public RecycleviewEmptypage(@NonNull Context context, @Nullable AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Inflates the children into this frame; the fields are filled in onFinishInflate, not
        // here.
        LayoutInflater.from(context).inflate(R.layout.lib_widget_recycleview_emptypage, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs only when this view is inflated from XML. If it is created in code, the fields
        // stay null and every public method that dereferences them throws a NullPointerException.
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        emptyPage = (EmptyPageLayout) findViewById(
                R.id.emptyPage);
        // The listener field is read when each event fires, so these forwarders reach whichever
        // interface was set most recently.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (iRecycleViewEmptypageLinstener != null) {
                    iRecycleViewEmptypageLinstener.onLoadMore();
                }
            }
        });
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (iRecycleViewEmptypageLinstener != null) {
                    iRecycleViewEmptypageLinstener.onRefresh();
                }
            }
        });
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                if (iRecycleViewEmptypageLinstener != null) {
                    iRecycleViewEmptypageLinstener.onEmptyPageRefresh();
                }
            }
        });
    }

    IRecycleViewEmptypageLinstener iRecycleViewEmptypageLinstener;

    /**
     * onInitRecycleview runs synchronously before refreshing is requested. The refresh flag is
     * posted to the RecyclerView's message queue, so it is turned on after the current call
     * returns rather than inside the setter.
     */
    private void start() {
        if (iRecycleViewEmptypageLinstener != null) {
            iRecycleViewEmptypageLinstener.onInitRecycleview(recyclerView);
        }
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
    }

    /**
     * Stops the refresh indicator; nothing in this class calls it, so the host must call it when
     * the work started from onRefresh ends.
     */
    public void refreshCompleted() {
        swipeToLoadLayout.setRefreshing(false);
    }


    public void loadMoreCompleted() {
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Each call runs start() again, so setting a listener twice requests refreshing twice. Passing
     * null skips onInitRecycleview but still posts the refresh.
     */
    public void setiRecycleViewEmptypageLinstener(IRecycleViewEmptypageLinstener iRecycleViewEmptypageLinstener) {
        this.iRecycleViewEmptypageLinstener = iRecycleViewEmptypageLinstener;
        start();
    }

    /**
     * A null s uses the single-argument setEmptyType. With hideSwipe false, the list stays visible
     * beneath the empty page in this frame. The listener's onEmpty is called last, after the views
     * are updated.
     */
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty, String s, boolean hideSwipe) {
        emptyPage.setVisibility(VISIBLE);
        if (s != null) {
            emptyPage.setEmptyType(empty, s);
        } else {
            emptyPage.setEmptyType(empty);
        }
        if (hideSwipe) {
            swipeToLoadLayout.setVisibility(GONE);
        }
        if (iRecycleViewEmptypageLinstener != null) {
            iRecycleViewEmptypageLinstener.onEmpty(empty);
        }
    }

    /**
     * Undoes displayEmptyPage whichever hideSwipe value it was given, by hiding the empty page and
     * showing the swipe layout again.
     */
    public void reset() {
        emptyPage.setVisibility(GONE);
        swipeToLoadLayout.setVisibility(VISIBLE);
    }

    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public EmptyPageLayout getEmptyPage() {
        return emptyPage;
    }
}
