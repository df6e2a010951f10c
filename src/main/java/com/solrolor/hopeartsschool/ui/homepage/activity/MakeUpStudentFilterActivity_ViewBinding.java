/*
 * Binds MakeUpStudentFilterActivity's seven views from the root into its fields. Only the date row
 * gets a listener here, calling the no-argument onViewClicked(); the reset, confirm and root
 * listeners are set later by the activity itself. unbind() nulls the fields, detaches the date-row
 * listener and clears target, so it works once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MakeUpStudentFilterActivity_ViewBinding<T extends MakeUpStudentFilterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the date-row listener after the field itself has been cleared.
   */
  private View llDateView;

  @UiThread
  public MakeUpStudentFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.confirmFilter = Utils.findRequiredViewAsType(source, R.id.confirmFilter, "field 'confirmFilter'", TextView.class);
    target.resetFilter = Utils.findRequiredViewAsType(source, R.id.resetFilter, "field 'resetFilter'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeated call, since target is null once an earlier unbind has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvClass = null;
    target.rvType = null;
    target.tvDate = null;
    target.llDate = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;

    // Only this listener is removed; the ones the activity attached itself stay on their views.
    llDateView.setOnClickListener(null);
    llDateView = null;

    this.target = null;
  }
}
