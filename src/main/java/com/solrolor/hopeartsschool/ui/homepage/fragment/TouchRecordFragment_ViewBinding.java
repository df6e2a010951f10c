/*
 * Connects TouchRecordFragment's one annotated field to its view. The constructor looks the id up
 * in the given root view and assigns it, and unbind nulls the field and drops the target.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class TouchRecordFragment_ViewBinding<T extends TouchRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TouchRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookup, so a missing id or another view class fails at bind time.
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the target is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;

    this.target = null;
  }
}
