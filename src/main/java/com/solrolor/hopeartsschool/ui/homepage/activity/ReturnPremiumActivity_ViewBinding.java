/*
 * Binds the three views of the refund list layout into ReturnPremiumActivity's fields and nulls
 * them again on unbind.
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

public class ReturnPremiumActivity_ViewBinding<T extends ReturnPremiumActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which relies on it to reject a repeated call.
   */
  protected T target;

  @UiThread
  public ReturnPremiumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // swipe_target is looked up as well, so the layout must contain it next to recycleEmptypage,
    // or construction throws.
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
