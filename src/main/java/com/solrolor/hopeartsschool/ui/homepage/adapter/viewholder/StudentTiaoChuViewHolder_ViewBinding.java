/*
 * Looks up the photo, status and name views of a StudentTiaoChuViewHolder row by id and stores
 * them in its fields; unbind nulls them. A missing id or wrong view type makes the lookup fail.
 * unbind may run once only.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class StudentTiaoChuViewHolder_ViewBinding<T extends StudentTiaoChuViewHolder> implements Unbinder {

    /**
     * The bound holder; null after unbind.
     */
    protected T target;

    @UiThread
    public StudentTiaoChuViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        target.studentPhoto = Utils.findRequiredViewAsType(source, R.id.studentPhoto, "field 'studentPhoto'", ImageView.class);
        // The status view must be bound here before the holder's constructor sets its background
        // and text.
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.studentPhoto = null;
        target.status = null;
        target.studentName = null;

        // Clearing target arms the check above.
        this.target = null;

    }

}
