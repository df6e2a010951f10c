package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * Binds and clears the group list screen's views; unbind may be called only once.
 */
public class GroupListActivity_ViewBinding<T extends GroupListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, so a missing id in the layout fails at bind time.
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.rvGroups = Utils.findRequiredViewAsType(source, R.id.rv_groups, "field 'rvGroups'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyPage = null;
    target.rvGroups = null;

    this.target = null;
  }
}
