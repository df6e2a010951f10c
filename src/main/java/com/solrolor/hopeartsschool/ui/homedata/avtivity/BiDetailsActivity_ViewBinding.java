/*
 * Binds BiDetailsActivity's four annotated view fields to views looked up by id in the given
 * source view, failing at bind time if any id is missing. No listeners are attached, so unbind
 * only nulls the fields and then marks the binding cleared.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class BiDetailsActivity_ViewBinding<T extends BiDetailsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BiDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.titleBar = null;
    target.delete = null;
    target.emptyPage = null;

    this.target = null;
  }
}
