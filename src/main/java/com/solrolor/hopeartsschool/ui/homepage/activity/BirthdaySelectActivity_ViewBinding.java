/*
 * Wires BirthdaySelectActivity's three view fields to views found by id under the given root view,
 * and clears them again on unbind. Each lookup throws if the id is absent or the view has another
 * type.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class BirthdaySelectActivity_ViewBinding<T extends BirthdaySelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BirthdaySelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recyclerTime, "field 'recyclerTime'", RecyclerView.class);
    target.inivTime = Utils.findRequiredViewAsType(source, R.id.inivTime, "field 'inivTime'", ItemNameInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyPage = null;
    target.recyclerTime = null;
    target.inivTime = null;

    this.target = null;
  }
}
