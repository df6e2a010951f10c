/*
 * ButterKnife binding for SettingsActivity that binds no fields. It only wires clicks on
 * tv_modify_pwd and tv_exit to the activity's onViewClicked, keeping both views so unbind can
 * detach their listeners. Calling unbind a second time throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  private View view2131297482;

  private View view2131297460;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the bound method for the error raised when the layout lacks
    // this required view.
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd, "method 'onViewClicked'");
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    view2131297460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297460.setOnClickListener(null);
    view2131297460 = null;

    this.target = null;
  }
}
