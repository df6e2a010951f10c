/*
 * Connects BuKeTeamActivity's four view fields to the views with matching ids under a root view,
 * and clears them again. The constructor does every lookup at once. unbind nulls the fields and
 * its own target, so it works only once; a second call throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class BuKeTeamActivity_ViewBinding<T extends BuKeTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BuKeTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is absent or the view has another type, and the message
    // names the field.
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;
    target.container = null;

    this.target = null;
  }
}
