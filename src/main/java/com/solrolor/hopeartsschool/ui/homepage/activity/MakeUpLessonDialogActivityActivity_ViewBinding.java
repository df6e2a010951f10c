/*
 * Binds MakeUpLessonDialogActivityActivity's nine views from the given root into its fields.
 * Clicks on the start row, end row, cancel and confirm go to the single onViewClicked(View), which
 * tells them apart by id. Every lookup is required, so a layout missing any id makes the
 * constructor fail. unbind() reverses the work: it nulls the fields, detaches the four listeners
 * and clears target, after which a second call throws.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MakeUpLessonDialogActivityActivity_ViewBinding<T extends MakeUpLessonDialogActivityActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept so unbind() can remove their listeners; in binding order
   * they are the start row, end row, cancel and confirm.
   */
  private View view2131296706;

  private View view2131296687;

  private View view2131297437;

  private View view2131297443;

  @UiThread
  public MakeUpLessonDialogActivityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // findRequiredView followed by castView keeps the raw View for the listener while the field
    // receives the typed LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    view2131296706 = view;
    // Passes the clicked view on, so onViewClicked can store it as timeLayout and tell start from
    // end.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297443 = view;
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
    // target becomes null only at the end of a completed unbind, so this rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvStartDate = null;
    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndDate = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.etRemark = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Removing the listeners stops these views from holding anonymous listeners that refer to the
    // activity.
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;

    this.target = null;
  }
}
