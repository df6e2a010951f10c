/*
 * Connects ArtUploadActivity's three annotated fields to views found by id under a root view, and
 * clears them again. The constructor fails on a missing or mistyped view. unbind nulls the fields
 * and target, and throws if called a second time.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ArtUploadActivity_ViewBinding<T extends ArtUploadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArtUploadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commentContentBox = Utils.findRequiredViewAsType(source, R.id.commentContentBox, "field 'commentContentBox'", EditText.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.imageLocal = Utils.findRequiredViewAsType(source, R.id.imageLocal, "field 'imageLocal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentContentBox = null;
    target.ll_container = null;
    target.imageLocal = null;

    this.target = null;
  }
}
