/*
 * Extends the library's EmptyPageLayout with constructors for code and XML, and switches it to the
 * network-error type each time it is shown.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's own empty page: the library's EmptyPageLayout (its retry delegate included) with the
 * app's own kinds of empty page.
 */
public class EmptyPageLayout extends com.solrolor.www.lib.widget.emptypage.EmptyPageLayout {

    public EmptyPageLayout(Context context) {
        super(context);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The web screens only show this page when a page fails to load: shown, it tells of the
     * failure and offers the retry.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The type is set only on becoming visible; hiding leaves it unchanged.
        if (visibility == VISIBLE) setEmptyType(libNetworkError);
    }

    /**
     * A kind of empty page an app screen reports (HomeWorkEditView.displayEmptyPage).
     */
    public static final class Empty {
    }
}
