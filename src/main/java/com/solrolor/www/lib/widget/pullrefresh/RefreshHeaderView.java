/*
 * Maps the pull layout's callbacks onto a prompt and a spinner: the spinner is hidden on prepare,
 * complete and reset and shown only in onRefresh; the prompt follows the pull distance during a
 * move and is set outright by the other callbacks.
 */
package com.solrolor.www.lib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshHeaderLayout;
import com.solrolor.www.lib.R;

/**
 * Pull-to-refresh header: a prompt that turns from "pull down" to "release" once the pull
 * reaches the header's height, and a spinner while refreshing.
 */
public class RefreshHeaderView extends SwipeRefreshHeaderLayout {

    private TextView tvRefresh;
    private ProgressBar progressBar;

    private int mHeaderHeight;

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_widget_classic_pulltorefresh_header, this, true);
        // Pixel offset of the dimen, truncated, compared against each move's y.
        mHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_classic);
        tvRefresh = (TextView) findViewById(R.id.tvRefresh);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // While isComplete is set the prompt is left alone, so it keeps whatever onComplete set.
        if (!isComplete) {
            // With a header height of 80 px, y = 60 gives the pull-down text and y = 80 or more
            // the release text.
            tvRefresh.setText(y >= mHeaderHeight ? R.string.libRefreshRelease : R.string.libRefreshDown);
        }
    }

    @Override
    public void onRefresh() {
        tvRefresh.setText(R.string.libRefreshing);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        tvRefresh.setText(R.string.libRefreshFinish);
        progressBar.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        tvRefresh.setText(R.string.libRefreshDown);
        progressBar.setVisibility(GONE);
    }
}
