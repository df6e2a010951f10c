/*
 * Builds the window in a fixed order: layout, size from the subclass, focus and outside touch,
 * then the subclass's view lookup.
 */
package com.solrolor.www.lib.widget.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup window built from a layout: subclasses give the layout and size, and find their views in
 * {@link #onViewCreated(View)}, which runs inside this constructor. It takes focus and closes on
 * a touch outside or the back key.
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Activity baseActivity;

    public BasePopupWindow(Activity activity) {
        super(activity);
        this.baseActivity = activity;
        // With a null parent the layout root's own width and height are dropped, so the window
        // size comes only from getWindowWidth and getWindowHeight.
        View rootView = LayoutInflater.from(activity).inflate(getWindowLayoutId(), null);
        setContentView(rootView);
        setWidth(getWindowWidth());
        setHeight(getWindowHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is what lets a touch outside close the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This runs during the superclass constructor, so subclass fields set in their
        // declarations or constructors are still unset here.
        onViewCreated(rootView);
    }

    protected abstract int getWindowWidth();

    protected abstract int getWindowHeight();

    protected abstract int getWindowLayoutId();

    protected abstract void onViewCreated(View rootView);
}
