/*
 * Finds the photo viewer's counter, pager, layout and back button by id and assigns them to the
 * activity's fields. A view that is missing or of the wrong type throws, naming the field. unbind
 * nulls all four fields and the target.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class WorkPhotoViewActivity_ViewBinding<T extends WorkPhotoViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WorkPhotoViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pointTips = Utils.findRequiredViewAsType(source, R.id.pointTips, "field 'pointTips'", TextView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.photoLayout = Utils.findRequiredViewAsType(source, R.id.photoLayout, "field 'photoLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared last and checked here, so the bindings can be released only once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pointTips = null;
    target.mPager = null;
    target.photoLayout = null;
    target.ivBack = null;

    this.target = null;
  }
}
