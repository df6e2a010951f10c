/*
 * Inflates a name label and a text view into itself; the label is set once from itv_name and not
 * kept in a field, and only the value text can change afterwards, through setText.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * A read-only row: a name (itv_name) on the left and its text on the right.
 */
public class ItemNameTextView extends LinearLayout {
    private TextView tvText;

    public ItemNameTextView(Context context) {
        this(context, null);
    }

    public ItemNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_item_name_text, this, true);
        tvText = (TextView) findViewById(R.id.tv_item_text);
        // With null attrs from the one-argument constructor, the name is null and the label stays
        // empty.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemNameTextView);
        ((TextView) findViewById(R.id.tv_item_name)).setText(array.getString(R.styleable.ItemNameTextView_itv_name));
        array.recycle();
    }

    public void setText(String text) {
        tvText.setText(text);
    }
}
