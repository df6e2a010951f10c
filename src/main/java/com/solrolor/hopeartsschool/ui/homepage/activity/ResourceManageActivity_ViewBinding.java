/*
 * Binds the ll_resource LinearLayout of ResourceManageActivity; the lookup fails when the id is
 * missing or the view is not a LinearLayout. unbind nulls the field and the target, and a second
 * call throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ResourceManageActivity_ViewBinding<T extends ResourceManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.llResource = Utils.findRequiredViewAsType(source, R.id.ll_resource, "field 'llResource'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llResource = null;

    this.target = null;
  }
}
