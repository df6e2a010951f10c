/*
 * Checks the two failure pages of the BI screens: a date range that matches no records shows the
 * empty page, and a stopped server shows the network-error text on BiDetailsActivity.
 */
package com.solrolor.hopeartsschool.ui.homedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BiDetailsActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKePersonalActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BiErrorPagesTest extends AppTestCase {

    @Test
    public void aRangeWithoutRecordsShowsTheEmptyPage() throws Exception {
        signIn();
        BuKePersonalActivity personal = open(BuKePersonalActivity.class);
        RecyclerView list = personal.findViewById(R.id.swipe_target);
        // The first load is done once the adapter reports a single item.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        Intent range = new Intent().putExtra("start", "2000-01-01").putExtra("end", "2000-01-31");
        click(personal, R.id.tv_right_text_button);
        // The click starts the range picker for a result; the test answers it directly with
        // RESULT_OK and a range that matches no records.
        shadowOf(personal).receiveResult(shadowOf(personal).getNextStartedActivityForResult().intent, Activity.RESULT_OK, range);
        waitFor(() -> personal.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(personal, R.id.emptyText));
    }

    @Test
    public void aFailedRequestShowsTheNetworkErrorPage() throws Exception {
        signIn();
        // The server is stopped after sign-in but before the screen opens, so every request the
        // screen makes fails.
        server.stop();
        Bundle extras = new Bundle();
        // The "type" extra selects which list BiDetailsActivity loads.
        extras.putString("type", BiDetailsActivity.RevenueList);
        BiDetailsActivity details = open(BiDetailsActivity.class, extras);
        waitFor(() -> details.findViewById(R.id.emptyContent).getVisibility() == View.VISIBLE);
        assertEquals("网络不给力，请检查网络后重试", text(details, R.id.emptyText));
    }
}
