/*
 * Connects the refund record screen's three views to the activity's fields and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which throws if the layout lacks the id or
 * the view has another type, so the layout and the field types must stay in step.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class ReturnPremiumRecordActivity_ViewBinding<T extends ReturnPremiumRecordActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ReturnPremiumRecordActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
        target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once, because the first call clears target and a second call then
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recycleEmptypage = null;
        target.swipeTarget = null;
        target.titleBar = null;

        // Clearing target releases the activity and also marks this binding as already used.
        this.target = null;
    }
}
