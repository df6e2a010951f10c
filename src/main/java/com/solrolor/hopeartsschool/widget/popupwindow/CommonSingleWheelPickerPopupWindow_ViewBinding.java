/*
 * Assigns the popup's three ButterKnife fields from a view tree and clears them again on unbind.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;

public class CommonSingleWheelPickerPopupWindow_ViewBinding<T extends CommonSingleWheelPickerPopupWindow> implements Unbinder {
    protected T target;

    @UiThread
    public CommonSingleWheelPickerPopupWindow_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, and
        // the quoted field name appears in that error.
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.leftWheelView = Utils.findRequiredViewAsType(source, R.id.leftWheelView, "field 'leftWheelView'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tvCancel = null;
        target.tvSure = null;
        target.leftWheelView = null;

        // Dropping target marks the binding as cleared for the check above.
        this.target = null;
    }
}
