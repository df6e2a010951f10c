/*
 * Binds AttendanceViewHolder's ten TextView fields to views found by id in the row, and clears
 * them on unbind. The constructor runs on the UI thread before load may be used, and each binding
 * supports one unbind.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class AttendanceViewHolder_ViewBinding<T extends AttendanceViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind, then becomes null; that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public AttendanceViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if an id is absent from source or
    // its view is not a TextView. The row layout must therefore keep all ten ids.
    target.timeTableTitle = Utils.findRequiredViewAsType(source, R.id.timeTableTitle, "field 'timeTableTitle'", TextView.class);
    target.timeTableClass = Utils.findRequiredViewAsType(source, R.id.timeTableClass, "field 'timeTableClass'", TextView.class);
    target.timeTableTime = Utils.findRequiredViewAsType(source, R.id.timeTableTime, "field 'timeTableTime'", TextView.class);
    target.timeTableKeMu = Utils.findRequiredViewAsType(source, R.id.timeTableKeMu, "field 'timeTableKeMu'", TextView.class);
    target.timeTableJie = Utils.findRequiredViewAsType(source, R.id.timeTableJie, "field 'timeTableJie'", TextView.class);
    target.timeTableGoumaiTime = Utils.findRequiredViewAsType(source, R.id.timeTableGoumaiTime, "field 'timeTableGoumaiTime'", TextView.class);
    target.kaoqing = Utils.findRequiredViewAsType(source, R.id.kaoqing, "field 'kaoqing'", TextView.class);
    target.timeTableRenshu = Utils.findRequiredViewAsType(source, R.id.timeTableRenshu, "field 'timeTableRenshu'", TextView.class);
    target.timeTableTeacher = Utils.findRequiredViewAsType(source, R.id.timeTableTeacher, "field 'timeTableTeacher'", TextView.class);
    target.timeTableweikaoqin = Utils.findRequiredViewAsType(source, R.id.timeTableweikaoqin, "field 'timeTableweikaoqin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field means the holder no longer keeps the row's views reachable.
    target.timeTableTitle = null;
    target.timeTableClass = null;
    target.timeTableTime = null;
    target.timeTableKeMu = null;
    target.timeTableJie = null;
    target.timeTableGoumaiTime = null;
    target.kaoqing = null;
    target.timeTableRenshu = null;
    target.timeTableTeacher = null;
    target.timeTableweikaoqin = null;

    this.target = null;
  }
}
