/*
 * Links CustomerRelationFragment's four text fields to views in a layout and routes taps on the
 * phone and badge views to its onViewClicked. The phone and badge views are kept in their own
 * fields so that unbind can remove their click listeners. unbind then nulls every field and the
 * target, so it can succeed only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class CustomerRelationFragment_ViewBinding<T extends CustomerRelationFragment> implements Unbinder {
    protected T target;

    private View tvPhoneView;
    private View defaultContactPeopleView;

    @UiThread
    public CustomerRelationFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        // Clicks go through DebouncingOnClickListener, which suppresses rapid repeat clicks. Each
        // click then passes the clicked view to onViewClicked, which tells the two sources apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.defaultContactPeople, "field 'defaultContactPeople' and method 'onViewClicked'");
        target.defaultContactPeople = Utils.castView(view, R.id.defaultContactPeople, "field 'defaultContactPeople'", TextView.class);
        defaultContactPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvRelation = null;
        target.tvPhone = null;
        target.defaultContactPeople = null;

        // The listeners are cleared before the views are released, so the views no longer call
        // into the unbound target.
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        defaultContactPeopleView.setOnClickListener(null);
        defaultContactPeopleView = null;

        this.target = null;
    }
}
