/*
 * Attaches MyStudentFilterActivity's views from the layout and clears them again in unbind. Only
 * ll_birthday gets a click listener here, which calls the no-argument onViewClicked. The confirm,
 * reset and root listeners are installed by the activity's own initView.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MyStudentFilterActivity_ViewBinding<T extends MyStudentFilterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the birthday row's listener.
   */
  private View view2131296679;

  @UiThread
  public MyStudentFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    view2131296679 = view;
    // Debounced, so rapid repeat taps open the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.confirmFilter = Utils.findRequiredViewAsType(source, R.id.confirmFilter, "field 'confirmFilter'", TextView.class);
    target.resetFilter = Utils.findRequiredViewAsType(source, R.id.resetFilter, "field 'resetFilter'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvClass = null;
    target.rvStatus = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;

    view2131296679.setOnClickListener(null);
    view2131296679 = null;

    this.target = null;
  }
}
