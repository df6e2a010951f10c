package com.solrolor.www.lib.widget.pullrefresh;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecycleviewEmptypageTest {

    private RecycleviewEmptypage page;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        page = new RecycleviewEmptypage(activity);
        // As when it is inflated from a screen's layout.
        page.onFinishInflate();
        activity.setContentView(page);
        page.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                events.add("init");
            }

            @Override
            public void onEmptyPageRefresh() {
                events.add("emptyPageRefresh");
            }

            @Override
            public void onLoadMore() {
                events.add("loadMore");
            }

            @Override
            public void onRefresh() {
                events.add("refresh");
            }

            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
                events.add(empty == EmptyPageLayout.libNetworkError ? "networkError" : "other");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags from and to the given fractions of the page's height. */
    private void drag(float from, float to) {
        float fromY = from * page.getHeight(), toY = to * page.getHeight();
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, fromY + (toY - fromY) / 4, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], page.getWidth() / 2f, ys[i], 0);
            page.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startRefreshesAndPullsReachTheListener() {
        assertEquals(Arrays.asList("init", "refresh"), events);

        page.refreshCompleted();
        drag(0.9f, 0.1f);
        assertEquals(Arrays.asList("init", "refresh", "loadMore"), events);

        page.loadMoreCompleted();
        drag(0.1f, 0.9f);
        assertEquals(Arrays.asList("init", "refresh", "loadMore", "refresh"), events);
    }

    @Test
    public void emptyPageReplacesTheListAndRetries() {
        page.refreshCompleted();
        page.displayEmptyPage(EmptyPageLayout.libNetworkError, null, true);
        assertEquals(View.VISIBLE, page.getEmptyPage().getVisibility());
        assertEquals(View.GONE, page.getSwipeToLoadLayout().getVisibility());

        page.getEmptyPage().findViewById(R.id.emptyRefresh).performClick();
        assertEquals(Arrays.asList("init", "refresh", "networkError", "emptyPageRefresh"), events);

        page.reset();
        assertEquals(View.GONE, page.getEmptyPage().getVisibility());
        assertEquals(View.VISIBLE, page.getSwipeToLoadLayout().getVisibility());
    }
}
