/*
 * Builds a GradientDrawable background once, in the three-argument constructor, from the view's
 * styled attributes. The other two constructors only chain into it, passing null attributes or the
 * platform text view style. The shape is never rebuilt, so later attribute changes have no effect
 * on it.
 */
package com.coding.qzy.baselibrary.utils.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solrolor.www.lib.R;

/**
 * A TextView whose background is a shape built from its layout attributes: bl_solid_color,
 * bl_stroke_color with bl_stroke_width, and bl_corners_radius. With none of them set the
 * background given in the layout stays.
 */
public class BLTextView extends AppCompatTextView {

    public BLTextView(Context context) {
        this(context, null);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray comes from a shared pool, so it must be recycled after the last read;
        // reading from it after recycle() is invalid.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLTextView);
        if (a.getIndexCount() > 0) {
            GradientDrawable shape = new GradientDrawable();
            // An unset colour reads as 0, which is fully transparent, so a layout that gives only
            // a stroke leaves the inside see-through.
            shape.setColor(a.getColor(R.styleable.BLTextView_bl_solid_color, 0));
            shape.setStroke(a.getDimensionPixelSize(R.styleable.BLTextView_bl_stroke_width, 0),
                    a.getColor(R.styleable.BLTextView_bl_stroke_color, 0));
            shape.setCornerRadius(a.getDimension(R.styleable.BLTextView_bl_corners_radius, 0));
            setBackground(shape);
        }
        a.recycle();
    }
}
