/*
 * Connects the five views of the photo background screen to the activity's fields and clears them
 * on unbind. findRequiredViewAsType throws when an id is missing from the layout or the view has a
 * different type, so the layout and the field types must stay in step.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class SelectPhotoBgActivity_ViewBinding<T extends SelectPhotoBgActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectPhotoBgActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.campus = Utils.findRequiredViewAsType(source, R.id.campus, "field 'campus'", RecyclerView.class);
        target.locImage = Utils.findRequiredViewAsType(source, R.id.locImage, "field 'locImage'", ImageView.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", Button.class);
        target.saveView = Utils.findRequiredViewAsType(source, R.id.saveView, "field 'saveView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.campus = null;
        target.locImage = null;
        target.bgImage = null;
        target.next = null;
        target.saveView = null;

        // Clearing target releases the activity and marks the binding as used.
        this.target = null;
    }
}
