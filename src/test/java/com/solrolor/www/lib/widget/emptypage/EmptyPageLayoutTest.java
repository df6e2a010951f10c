package com.solrolor.www.lib.widget.emptypage;

import android.view.View;
import android.widget.TextView;

import com.solrolor.www.lib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EmptyPageLayoutTest {

    private EmptyPageLayout page;
    private int retries;

    @Before
    public void setUp() {
        page = new EmptyPageLayout(RuntimeEnvironment.getApplication());
        page.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                retries++;
            }
        });
    }

    private int visibility(int id) {
        return page.findViewById(id).getVisibility();
    }

    private String text() {
        return ((TextView) page.findViewById(R.id.emptyText)).getText().toString();
    }

    @Test
    public void showsLoadingUntilATypeIsSetThenTheTypesTextAndRetry() {
        assertEquals(View.VISIBLE, visibility(R.id.emptyLoading));
        assertEquals(View.GONE, visibility(R.id.emptyContent));

        page.setEmptyType(EmptyPageLayout.libEmptyData);
        assertEquals(View.GONE, visibility(R.id.emptyLoading));
        assertEquals(View.VISIBLE, visibility(R.id.emptyContent));
        assertEquals("暂无数据", text());
        assertEquals(View.GONE, visibility(R.id.emptyRefresh));

        page.setEmptyType(EmptyPageLayout.libEmptyData, "暂无群组");
        assertEquals("暂无群组", text());

        page.setEmptyType(EmptyPageLayout.libNetworkError);
        assertEquals(page.getContext().getString(R.string.libEmptyPageNetError), text());
        assertEquals(View.VISIBLE, visibility(R.id.emptyRefresh));
    }

    @Test
    public void retryShowsLoadingAndCallsBack() {
        page.setEmptyType(EmptyPageLayout.libNetworkError);
        page.findViewById(R.id.emptyRefresh).performClick();

        assertEquals(1, retries);
        assertEquals(View.VISIBLE, visibility(R.id.emptyLoading));
        assertEquals(View.GONE, visibility(R.id.emptyContent));
    }
}
