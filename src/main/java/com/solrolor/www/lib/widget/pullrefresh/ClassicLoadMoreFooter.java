/*
 * Footer for SwipeToLoadLayout's load-more gesture: it inflates its layout into itself, then
 * switches one text, a progress bar and a success image as the host layout calls its callbacks.
 * While the user drags, onMove picks a prompt by comparing the pull distance with the footer
 * height read from resources. onLoadMore shows the progress bar, onComplete swaps it for the
 * success image, and onPrepare and onReset hide that image again for the next cycle.
 */
package com.solrolor.www.lib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.solrolor.www.lib.R;

public class ClassicLoadMoreFooter extends SwipeLoadMoreFooterLayout {

    private TextView tvLoadMore;
    private ImageView ivSuccess;
    private ProgressBar progressBar;

    private int mFooterHeight;

    public ClassicLoadMoreFooter(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_widget_classic_pulltorefresh_footer, this, true);
        // Pixel threshold that onMove uses to decide which prompt to show.
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Android calls onFinishInflate only when this footer is itself inflated from XML; if it
        // is created in code with new, these three fields stay null and the callbacks below would
        // fail.
        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Once loading is complete, the text and icons set by onComplete are left as they are
        // while the footer moves back.
        if (!isComplete) {
            ivSuccess.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // y is negative while pulling up, so -y is the pull distance. With a footer height of
            // 60 px, y = -80 gives 80 >= 60 and the libLodingMore text, while y = -30 gives the
            // libRefreshUp text.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText(R.string.libLodingMore);
            } else {
                tvLoadMore.setText(R.string.libRefreshUp);
            }
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText(R.string.libLodingFight);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {
        tvLoadMore.setText(R.string.libLodingFinish);
        progressBar.setVisibility(GONE);
        ivSuccess.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        ivSuccess.setVisibility(GONE);
    }
}
