/*
 * Keeps one line of text inside the view's width. Whenever the text or the view size changes,
 * refit measures the text at the size read at construction and shrinks it one pixel at a time
 * until it fits or reaches 8px, then applies that size.
 */
package com.solrolor.hopeartsschool.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 单行文字，放不下时缩小字号直到放得下
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_PX = 8f;
    private float maxTextSize;

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // Read once, after super has applied the XML attributes. Every refit starts from this
        // upper bound, so repeated shrinking never lowers it and shorter text can grow back.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refit(w);
    }

    private void refit(int width) {
        // 构造过程中 maxTextSize 尚未赋值
        if (maxTextSize == 0) {
            return;
        }
        int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before the first layout getWidth is 0, so a text change then does nothing; onSizeChanged
        // refits once a width is known.
        if (available <= 0) {
            return;
        }
        float size = maxTextSize;
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        String text = getText().toString();
        // Example: starting at 40px, text 300px wide in 250px of room drops 1px per pass until
        // measureText fits. The loop stops at 8px even if the text still overflows.
        while (size > MIN_TEXT_SIZE_PX && paint.measureText(text) > available) {
            size -= 1;
            paint.setTextSize(size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
