/*
 * Binds BuKePersonalActivity's three annotated view fields to views looked up by id in the source
 * view, failing at bind time if any is missing. unbind nulls the same fields and clears target, so
 * it can run only once.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class BuKePersonalActivity_ViewBinding<T extends BuKePersonalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuKePersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;

    this.target = null;
  }
}
