/*
 * Looks up each view of a MissedLessonListViewHolder row by its id and stores it in the holder's
 * fields, then clears those fields in unbind. The constructor must run before unbind, and unbind
 * works only once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MissedLessonListViewHolder_ViewBinding<T extends MissedLessonListViewHolder> implements Unbinder {

    /**
     * Holds the bound holder; null means unbind has already run.
     */
    protected T target;

    @UiThread
    public MissedLessonListViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the row layout or the view has
        // another type; the quoted field name is used in that error message.
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.itemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling every bound field drops the holder's references to the row's views.
        target.ivSelect = null;
        target.ivAvatar = null;
        target.tvStudentName = null;
        target.tvClassName = null;
        target.tvDate = null;
        target.itemLayout = null;

        // Clearing target last is what makes a repeated unbind hit the check above.
        this.target = null;
    }
}
