/*
 * Connects ClassEducationPersonalActivity's three view fields to the views with matching ids under
 * a root view, and clears them later. unbind nulls the fields and its own target, so a second call
 * throws IllegalStateException.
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

public class ClassEducationPersonalActivity_ViewBinding<T extends ClassEducationPersonalActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassEducationPersonalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, with the field name
    // in the message.
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;

    this.target = null;
  }
}
