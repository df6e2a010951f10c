/*
 * Binds TerminateClassRecordActivity's three view fields from a root view and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which fails if the view is missing
 * or has the wrong type. unbind sets the fields and the target to null.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class TerminateClassRecordActivity_ViewBinding<T extends TerminateClassRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TerminateClassRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target also works as the bound flag: after one unbind it is null, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;

    this.target = null;
  }
}
