/*
 * Wires the three view fields of a SwitchSchoolActivity to views inside a source view, and clears
 * them on unbind. The constructor finds each view by its id and fails if the view is missing or
 * has the wrong type.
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

public class SwitchSchoolActivity_ViewBinding<T extends SwitchSchoolActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SwitchSchoolActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind is meant to run once: target is nulled at the end, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;

    // Dropping the target releases the activity, and it is what the null check above tests on a
    // later call.
    this.target = null;
  }
}
