/*
 * Connects MakeUpHistoryViewHolder's five package-private text views to views found by id under
 * the row's root, and nulls them on unbind. Writing those fields is why it shares the holder's
 * package.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MakeUpHistoryViewHolder_ViewBinding<T extends MakeUpHistoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MakeUpHistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // All five ids must exist in the row layout as TextViews. Otherwise the lookup throws naming
    // the field, so the failure shows as soon as the binding is created.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMakeUpTime = Utils.findRequiredViewAsType(source, R.id.tv_make_up_time, "field 'tvMakeUpTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStudentName = null;
    target.tvClassName = null;
    target.tvDate = null;
    target.tvMakeUpTime = null;
    target.tvRemark = null;

    this.target = null;
  }
}
