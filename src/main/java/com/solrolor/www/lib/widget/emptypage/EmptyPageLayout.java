/*
 * Switches between two child groups inflated from one layout, the loading spinner and the empty
 * content, keeping exactly one visible. setEmptyType fills the content from an Empty value and
 * hides the spinner; showLoading does the reverse and runs at construction and on retry. The
 * Builder makes Empty values, two of which are shared as constants.
 */
package com.solrolor.www.lib.widget.emptypage;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.widget.animview.LibLoadView;

/**
 * Page shown in place of a screen's content: loading, or an {@link Builder.Empty} type (empty
 * data, network error, ...) with its picture and text. A type made with refresh set shows a retry
 * button; tapping it shows loading and calls the {@link OnRefreshDelegate}. The owner shows the
 * content again by hiding this page.
 */
public class EmptyPageLayout extends FrameLayout {

    /** Network error, with retry. */
    public static final Builder.Empty libNetworkError = new Builder().build(R.string.libEmptyPageNetError, R.mipmap.lib_empty_page_net_error, true).create();
    /** No data, without retry. */
    public static final Builder.Empty libEmptyData = new Builder().build(R.string.libEmptyPageNoData, R.mipmap.lib_empty_page_no_data, false).create();

    private final LibLoadView loadView;
    private final View emptyContent;
    private final ImageView emptyImg;
    private final TextView emptyText;
    private final TextView emptyRefresh;
    private OnRefreshDelegate onRefreshDelegate;

    public EmptyPageLayout(Context context) {
        this(context, null);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this layout makes the inflated views its children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.lib_widget_emptypage, this, true);
        loadView = findViewById(R.id.emptyLoading);
        emptyContent = findViewById(R.id.emptyContent);
        emptyImg = findViewById(R.id.emptyImg);
        emptyText = findViewById(R.id.emptyText);
        emptyRefresh = findViewById(R.id.emptyRefresh);
        emptyRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading shows before the delegate runs, so a delegate that answers at once with
                // setEmptyType is not overwritten; with no delegate the page stays on loading.
                showLoading();
                if (onRefreshDelegate != null) {
                    onRefreshDelegate.onRefresh();
                }
            }
        });
        // Until a type is set the page shows loading.
        showLoading();
    }

    private void showLoading() {
        emptyContent.setVisibility(GONE);
        loadView.setVisibility(VISIBLE);
    }

    /** Shows the type with its own text. */
    public void setEmptyType(Builder.Empty empty) {
        // Resolves the type's text resource through this view's context and passes it on.
        setEmptyType(empty, getContext().getString(empty.textResId));
    }

    /** Shows the type with the given text instead of its own. */
    public void setEmptyType(Builder.Empty empty, String text) {
        loadView.setVisibility(GONE);
        emptyContent.setVisibility(VISIBLE);
        emptyImg.setImageResource(empty.imgResId);
        emptyText.setText(text);
        // Retry shows only for types made with refresh true, e.g. libNetworkError shows it and
        // libEmptyData hides it.
        emptyRefresh.setVisibility(empty.refresh ? VISIBLE : GONE);
    }

    public void setOnRefreshDelegate(OnRefreshDelegate onRefreshDelegate) {
        this.onRefreshDelegate = onRefreshDelegate;
    }

    /** Hears the retry button. */
    public interface OnRefreshDelegate {
        void onRefresh();
    }

    /** Makes an {@link Empty} type: build(text, picture, refresh).create(). */
    public static class Builder {

        /**
         * Hold the latest build arguments until create copies them.
         */
        private int textResId, imgResId;
        private boolean refresh;

        /**
         * @param refresh whether the page offers the retry button
         */
        public Builder build(@StringRes int textResId, @DrawableRes int imgResId, boolean refresh) {
            this.textResId = textResId;
            this.imgResId = imgResId;
            this.refresh = refresh;
            return this;
        }

        public Empty create() {
            // Each create copies the current values, so reusing the Builder for another type
            // leaves earlier Empty objects unchanged.
            return new Empty(textResId, imgResId, refresh);
        }

        /** One kind of empty page: its text, picture and whether it offers retry. */
        public static final class Empty {
            /**
             * Package-private and final, so only this package reads them and they never change
             * after creation.
             */
            final int textResId, imgResId;
            final boolean refresh;

            /**
             * Package-private, so code outside this package gets Empty values only through Builder
             * or the constants.
             */
            Empty(int textResId, int imgResId, boolean refresh) {
                this.textResId = textResId;
                this.imgResId = imgResId;
                this.refresh = refresh;
            }
        }
    }
}
