/*
 * Binds the list, title bar and empty page of a MarketUserCheckActivity layout into its fields,
 * and releases them. The constructor uses required, type-checked lookups by id. unbind sets the
 * fields to null and clears the target, so that unbind can run only once.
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
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class MarketUserCheckActivity_ViewBinding<T extends MarketUserCheckActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarketUserCheckActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws while binding if the layout lacks swipe_target or it is not a RecyclerView.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Thrown when unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.titleBar = null;
    target.emptyPage = null;

    this.target = null;
  }
}
