/*
 * Binds and releases BaseWebActivity's emptyPage field. The constructor looks up R.id.emptyPage in
 * the source view and fails if it is missing or of the wrong type. unbind nulls the field and the
 * target, so a second unbind throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.EmptyPageLayout;

public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emptyPage = null;

    this.target = null;
  }
}
