package com.solrolor.hopeartsschool.widget.pickerview.listener;

/**
 * Interface called when the PopupWindow dialog is dismissed.
 */
public interface OnDismissListener {

    /**
     * object is whatever the dismissed dialog passes along; its type depends on that caller.
     */
    void onDismiss(Object object);

}
