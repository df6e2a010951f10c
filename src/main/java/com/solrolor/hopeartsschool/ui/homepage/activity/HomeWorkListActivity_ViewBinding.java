/*
 * Binds the four @BindView fields of HomeWorkListActivity to views found under a root view, and
 * nulls them on unbind. The constructor must run after the layout is inflated, and unbind may be
 * called only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class HomeWorkListActivity_ViewBinding<T extends HomeWorkListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws at once, naming the field given in the quoted
    // string.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView, "field 'indicator'", FixedIndicatorView.class);
    target.indicatorPager = Utils.findRequiredViewAsType(source, R.id.indicatorPager, "field 'indicatorPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.indicator = null;
    target.indicatorPager = null;
    target.llContent = null;
    target.titleBar = null;

    // Clearing target is what makes a repeated unbind fail the null check above.
    this.target = null;
  }
}
