/*
 * Connects CustomerInformationFragment's five row fields to their views in a given layout and
 * later releases them. The constructor looks up each id in the source view and casts it to
 * ItemNameTextView, failing if a view is absent or has another type. unbind nulls the same fields
 * and the stored target, so it can succeed only once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameTextView;

public class CustomerInformationFragment_ViewBinding<T extends CustomerInformationFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CustomerInformationFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.itChannel = Utils.findRequiredViewAsType(source, R.id.it_channel, "field 'itChannel'", ItemNameTextView.class);
        target.itAddress = Utils.findRequiredViewAsType(source, R.id.it_address, "field 'itAddress'", ItemNameTextView.class);
        target.itSchool = Utils.findRequiredViewAsType(source, R.id.it_school, "field 'itSchool'", ItemNameTextView.class);
        target.itGrade = Utils.findRequiredViewAsType(source, R.id.it_grade, "field 'itGrade'", ItemNameTextView.class);
        target.itClass = Utils.findRequiredViewAsType(source, R.id.it_class, "field 'itClass'", ItemNameTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itChannel = null;
        target.itAddress = null;
        target.itSchool = null;
        target.itGrade = null;
        target.itClass = null;

        this.target = null;
    }
}
