/*
 * Binds the campus list, the swipe_target RecyclerView, and the TitleBar of
 * DailyBranchCampusSelectActivity. No click listeners are set, so unbind only nulls the two fields
 * and the target, throwing IllegalStateException if it runs twice.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import android.support.v7.widget.RecyclerView;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class DailyBranchCampusSelectActivity_ViewBinding<T extends DailyBranchCampusSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DailyBranchCampusSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.titleBar = null;

    this.target = null;
  }
}
