/*
 * Reveals the second value TextView that the parent's inflated layout already holds, and keeps its
 * text apart from the first value's.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * An {@link ItemNameInfoView} with a second picked value (text and id) after the first, e.g. a
 * second-level channel under the first.
 */
public class ItemNameInfo2ValueView extends ItemNameInfoView {
    private TextView tvValue2;
    private String temp2;

    public ItemNameInfo2ValueView(Context context) {
        this(context, null);
    }

    public ItemNameInfo2ValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The parent constructor has already inflated the row, so the id can be found; if the
        // layout lacked it, setVisibility would throw NullPointerException.
        tvValue2 = (TextView) findViewById(R.id.tv_item_value2);
        tvValue2.setVisibility(VISIBLE);
    }

    public void setValue2(String value2) {
        tvValue2.setText(value2);
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }
}
