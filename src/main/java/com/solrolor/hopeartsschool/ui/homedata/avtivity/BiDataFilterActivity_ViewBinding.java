/*
 * Binds BiDataFilterActivity's annotated view fields to views looked up by id in the inflated
 * layout, and routes clicks on the birthday row to onViewClicked. Every lookup is required, so a
 * layout missing any of these ids fails at bind time instead of leaving a field null. unbind
 * reverses all of this.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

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

public class BiDataFilterActivity_ViewBinding<T extends BiDataFilterActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the listener after the target's own field has been
   * nulled.
   */
  private View llBirthdayView;

  @UiThread
  public BiDataFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvClass = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;

    // Detaching the listener drops its reference to the activity along with the view fields.
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;

    this.target = null;
  }
}
