/*
 * A Switch subclass that adds no behaviour and has only the XML-inflation constructor.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 开关按钮（设置页的免打扰、置顶）
 */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
