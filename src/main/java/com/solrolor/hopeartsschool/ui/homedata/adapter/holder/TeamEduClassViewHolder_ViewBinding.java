/*
 * Resolves TeamEduClassViewHolder's five text views by id and assigns them to the holder. unbind
 * nulls those fields and drops the holder. It must be constructed before unbind is called, and
 * unbind may be called only once, because a second call finds target null and throws
 * IllegalStateException.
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
 * description : TeamEduClassViewHolder_ViewBinding
 * </pre>
 */
public class TeamEduClassViewHolder_ViewBinding<T extends TeamEduClassViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public TeamEduClassViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when its id is absent or is not a TextView. The
        // holder therefore never receives a null or wrongly typed view from this constructor.
        target.tvCampus=Utils.findRequiredViewAsType(source,R.id.tvCampus,"field 'tvCampus'",TextView.class);
        target.tv_name=Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tv_name'",TextView.class);
        target.tvClassCount=Utils.findRequiredViewAsType(source,R.id.tvClassCount,"field 'tvClassCount'",TextView.class);
        target.tvLocation=Utils.findRequiredViewAsType(source,R.id.tvLocation,"field 'tvLocation'",TextView.class);
        target.tvStudentCount=Utils.findRequiredViewAsType(source,R.id.tvStudentCount,"field 'tvStudentCount'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target becomes null only through an earlier unbind, which makes this the double-unbind
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvCampus=null;
        target.tv_name=null;
        target.tvClassCount=null;
        target.tvLocation=null;
        target.tvStudentCount=null;
        // Clearing target last makes this binding unusable for any further unbind.
        this.target = null;
    }
}
