/*
 * Assigns DateSelectActivity's time row from the inflated layout and clears it on unbind. The
 * lookup is required, so the layout must contain an ItemNameInfoView with id inivTime, and unbind
 * throws if it runs twice.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;

public class DateSelectActivity_ViewBinding<T extends DateSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DateSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.inivTime = Utils.findRequiredViewAsType(source, R.id.inivTime, "field 'inivTime'", ItemNameInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inivTime = null;

    this.target = null;
  }
}
