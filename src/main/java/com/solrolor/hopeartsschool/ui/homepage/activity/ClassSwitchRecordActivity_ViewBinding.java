/*
 * Binds ClassSwitchRecordActivity's list widget and switch button from the inflated layout and
 * sends button clicks to onViewClicked; unbind undoes both. Both lookups are required, so a layout
 * missing either id fails as soon as the binding is built.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class ClassSwitchRecordActivity_ViewBinding<T extends ClassSwitchRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131297531;

  @UiThread
  public ClassSwitchRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    view = Utils.findRequiredView(source, R.id.tv_to_switch, "field 'tvToSwitch' and method 'onViewClicked'");
    target.tvToSwitch = Utils.castView(view, R.id.tv_to_switch, "field 'tvToSwitch'", TextView.class);
    view2131297531 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the attendance screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.tvToSwitch = null;

    view2131297531.setOnClickListener(null);
    view2131297531 = null;

    this.target = null;
  }
}
