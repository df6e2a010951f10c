/*
 * Connects HomePageFragment's rvMenus field to the rv_menus view and clears it again on unbind.
 * The constructor throws if that view is missing or is not a RecyclerView. Unbind works only once:
 * it drops its target and throws if called a second time.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import android.support.v7.widget.RecyclerView;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvMenus = null;

    this.target = null;
  }
}
