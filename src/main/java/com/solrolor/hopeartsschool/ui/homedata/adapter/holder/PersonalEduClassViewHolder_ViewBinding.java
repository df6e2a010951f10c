/*
 * Wires a PersonalEduClassViewHolder to its four text views. The constructor resolves each id in
 * the row and assigns it to the holder, and unbind nulls them and drops the holder. The two steps
 * run in that order, once each, and a repeated unbind throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

/**
 * <pre>
 * description : PersonalEduClassViewHolder_ViewBinding
 * </pre>
 */
public class PersonalEduClassViewHolder_ViewBinding<T extends PersonalEduClassViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public PersonalEduClassViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws during construction if its id is absent or is not a TextView, so the
        // holder never ends up holding a missing required view.
        target.tvCount =Utils.findRequiredViewAsType(source,R.id.tvCount,"field 'tvCount'",TextView.class);
        target.tv_name =Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tv_name'",TextView.class);
        target.tvDate =Utils.findRequiredViewAsType(source,R.id.tvDate,"field 'tvDate'",TextView.class);
        target.tvLocation =Utils.findRequiredViewAsType(source,R.id.tvLocation,"field 'tvLocation'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Double-unbind check: target is null only after a previous unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCount =null;
        target.tv_name =null;
        target.tvDate =null;
        target.tvLocation =null;
        // Clearing target last makes any further unbind call fail the check above.
        this.target = null;
    }
}
