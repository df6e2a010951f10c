package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import android.support.v7.widget.RecyclerView;

public class CampusFilerActivity_ViewBinding<T extends CampusFilerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CampusFilerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.campus = Utils.findRequiredViewAsType(source, R.id.campus, "field 'campus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.campus = null;

    this.target = null;
  }
}
