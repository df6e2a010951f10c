/*
 * Binds SwitchClassActivity's five display views into its fields and wires three clickable views,
 * the select-all row, the course picker and the switch button, to its onViewClicked. The three
 * clickable views have no fields; they are kept here only so unbind can detach their listeners.
 * unbind clears the fields and the listeners, and it fails if called twice.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class SwitchClassActivity_ViewBinding<T extends SwitchClassActivity> implements Unbinder {
  protected T target;

  private View llSelectAllView;

  private View tvSelectCourseView;

  private View tvSwitchView;

  @UiThread
  public SwitchClassActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type; the
    // quoted text names the field in that message.
    target.tvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tvCourseTime'", TextView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rv_student, "field 'rvStudent'", RecyclerView.class);
    target.tvSelectedCourse = Utils.findRequiredViewAsType(source, R.id.tv_selected_course, "field 'tvSelectedCourse'", TextView.class);
    View view;
    // These views are not assigned to fields, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    llSelectAllView = view;
    // All three listeners call the same onViewClicked, which branches on the view id; debouncing
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_course, "method 'onViewClicked'");
    tvSelectCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch, "method 'onViewClicked'");
    tvSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCourseTime = null;
    target.ivSelectAll = null;
    target.tvSelectAll = null;
    target.rvStudent = null;
    target.tvSelectedCourse = null;

    // Detaching the listeners releases their reference to target, so the views stop keeping the
    // activity reachable.
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
    tvSelectCourseView.setOnClickListener(null);
    tvSelectCourseView = null;
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;

    this.target = null;
  }
}
