/*
 * Draws a 270-degree arc whose start angle a ValueAnimator moves from 0 to 360 once a second,
 * redrawing on each step. The attach, visibility and detach callbacks start or stop that animator,
 * and startAnimators makes at most one, so the arc turns only while the whole view chain is
 * visible.
 */
package com.solrolor.www.lib.widget.animview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.solrolor.www.lib.R;

/**
 * Loading indicator: an arc turning round while the view is shown. The animation starts when
 * the view is attached and visible, and stops when it is hidden, detached or
 * {@link #stopAnimators()} is called.
 */
public class LibLoadView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LibLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 4 dp converted to pixels, e.g. 8 px at density 2.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.libLoadViewColor));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getResources().getDimensionPixelSize(R.dimen.lib_load_view_size);
        // The resource size is wanted, but resolveSize lets an exact or smaller parent limit win.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by the whole stroke width keeps the stroke and its round caps inside the view.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, angle, 270, false, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            startAnimators();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // isShown checks this view and every ancestor, so a parent being hidden also stops the
        // arc.
        if (isShown()) {
            startAnimators();
        } else {
            stopAnimators();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimators();
        super.onDetachedFromWindow();
    }

    private void startAnimators() {
        // Returning here keeps one animator at a time, since this runs on both attach and
        // visibility changes.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0, 360);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnimators() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference lets the next start build a fresh animator.
            animator = null;
        }
    }
}
