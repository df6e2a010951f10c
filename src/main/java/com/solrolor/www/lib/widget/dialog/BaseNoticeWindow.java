/*
 * Keeps the last clicked button and chosen position in two fields that show resets, onSure and
 * onDiscard fill, and the dismiss listener reports. Every way of closing, including a tap outside
 * or the back key, reaches onDismissListener, so that callback is where the final result always
 * arrives.
 */
package com.solrolor.www.lib.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solrolor.www.lib.data.model.SelectModel;

/**
 * Window that rises from the bottom of the screen and reports its buttons to an
 * {@link OnButtonListener}: a choice, a discard, and the closing with the position of the chosen
 * entry (-1 when nothing was chosen).
 */
public abstract class BaseNoticeWindow extends PopupWindow {

    protected OnButtonListener buttonListener;
    private View lastClicked;
    private int chosen = -1;

    public BaseNoticeWindow(View contentView) {
        // The last argument makes the window focusable, which lets the back key close it.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (buttonListener != null) {
                    buttonListener.onDismissListener(lastClicked, chosen);
                }
            }
        });
    }

    public void setButtonListener(OnButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    /** Shows the window at the bottom of parent's window. */
    public void show(View parent) {
        lastClicked = null;
        // Reset on each show so a window closed by an outside tap after an earlier choice reports
        // null and -1, not the old choice.
        chosen = -1;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** Closes the window, then reports the chosen entry. */
    protected void onSure(View view, int position, SelectModel model) {
        lastClicked = view;
        // Set before dismiss so the dismiss listener, which dismiss triggers, receives this button
        // and position, e.g. the third entry gives code 2.
        chosen = position;
        dismiss();
        if (buttonListener != null) {
            buttonListener.onSureListener(view, model);
        }
    }

    /** Closes the window, then reports the discard. */
    protected void onDiscard(View view) {
        // chosen stays -1 from show, so a discard reports the cancel view with code -1.
        lastClicked = view;
        dismiss();
        if (buttonListener != null) {
            buttonListener.onDiscardListener(view);
        }
    }

    public interface OnButtonListener {
        void onDiscardListener(View view);

        void onSureListener(View view, SelectModel param);

        /**
         * @param v    the button that closed the window, or null
         * @param code the position of the chosen entry, or -1
         */
        void onDismissListener(View v, int code);
    }
}
