/*
 * Binds the RecyclerView and empty page of a HomeWorkStudentFragment to the views with matching
 * ids under the given root, and clears those fields on unbind. A lookup throws if an id is missing
 * or has another view class.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkStudentFragment_ViewBinding<T extends HomeWorkStudentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkStudentFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled on the first unbind, a repeated unbind throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyPage = null;

    this.target = null;
  }
}
