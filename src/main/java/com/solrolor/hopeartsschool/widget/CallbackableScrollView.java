/*
 * A ScrollView subclass that adds no behaviour; its two constructors let it be created in code or
 * inflated from XML.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 作品评论页的整页滚动容器。
 */
public class CallbackableScrollView extends ScrollView {

    public CallbackableScrollView(Context context) {
        super(context);
    }

    public CallbackableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
