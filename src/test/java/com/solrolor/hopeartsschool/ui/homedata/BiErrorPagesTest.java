package com.solrolor.hopeartsschool.ui.homedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BiDetailsActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.TeamMarketActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BiErrorPagesTest extends AppTestCase {

    @Test
    public void aRangeWithoutRecordsShowsTheEmptyPage() throws Exception {
        signIn();
        Bundle extras = new Bundle();
        extras.putString("type", TeamMarketActivity.PaiDan);
        extras.putString("remark", "2");
        TeamMarketActivity team = open(TeamMarketActivity.class, extras);
        waitFor(() -> ((RecyclerView) team.findViewById(R.id.swipe_target)).getAdapter().getItemCount() == 2);

        Intent range = new Intent().putExtra("start", "2000-01-01").putExtra("end", "2000-01-31");
        click(team, R.id.iv_right_img_button2);
        DataTabTest.choose(R.id.select_picture);
        shadowOf(team).receiveResult(shadowOf(team).getNextStartedActivityForResult().intent, Activity.RESULT_OK, range);
        waitFor(() -> team.findViewById(R.id.emptyPage).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", text(team, R.id.emptyText));
    }

    @Test
    public void aFailedRequestShowsTheNetworkErrorPage() throws Exception {
        signIn();
        server.stop();
        Bundle extras = new Bundle();
        extras.putString("type", BiDetailsActivity.RevenueList);
        BiDetailsActivity details = open(BiDetailsActivity.class, extras);
        waitFor(() -> details.findViewById(R.id.emptyContent).getVisibility() == View.VISIBLE);
        assertEquals("网络不给力，请检查网络后重试", text(details, R.id.emptyText));
    }
}
