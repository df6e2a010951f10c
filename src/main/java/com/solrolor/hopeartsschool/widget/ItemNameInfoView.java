package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * A form row: a name on the left and a value on the right. With inv_editable the value is typed
 * in; without, the row is a picker: taps go to the row's own click listener and the chosen item's
 * text and id are set with setTextValue and setSelectId.
 */
public class ItemNameInfoView extends LinearLayout {
    private TextView tvName;
    private EditText etValue;
    private String selectId;
    private String tempId;

    public ItemNameInfoView(Context context) {
        this(context, null);
    }

    public ItemNameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_item_name_info, this, true);
        tvName = (TextView) findViewById(R.id.tv_item_name);
        etValue = (EditText) findViewById(R.id.et_item_value);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ItemNameInfoView);
        tvName.setText(array.getString(R.styleable.ItemNameInfoView_inv_name));
        etValue.setHint(array.getString(R.styleable.ItemNameInfoView_inv_hint));
        if (!array.getBoolean(R.styleable.ItemNameInfoView_inv_editable, false)) {
            // Not focusable nor clickable: a tap on the value reaches this row's click listener.
            // Clearing the key listener makes the field focusable and clickable again while its
            // movement method, which takes the tap, stays; clearing that too undoes both.
            etValue.setFocusable(false);
            etValue.setClickable(false);
            etValue.setKeyListener(null);
            etValue.setMovementMethod(null);
        }
        array.recycle();
    }

    public EditText getValue() {
        return etValue;
    }

    public void setTextValue(String value) {
        etValue.setText(value);
    }

    public String getTextValue() {
        return etValue.getText().toString();
    }

    public void setTextHint(String hint) {
        etValue.setHint(hint);
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    /**
     * The id of the item picked for this row; null while none is picked.
     */
    public String getSelectId() {
        return selectId;
    }

    public String getTempId() {
        return tempId;
    }
}
