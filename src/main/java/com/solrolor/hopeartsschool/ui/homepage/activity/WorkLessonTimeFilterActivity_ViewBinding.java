/*
 * Wires the time filter screen's confirm, end-time and begin-time TextViews into the activity's
 * fields and sends all three clicks to the one onViewClicked handler. The constructor must run
 * against the inflated root before the activity reads confirmFilter, mEndTime or mStarrTime.
 * unbind reverses the wiring and may run only once, because a second call finds target null and
 * throws.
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

public class WorkLessonTimeFilterActivity_ViewBinding<T extends WorkLessonTimeFilterActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept apart from the target's fields so unbind can still detach their
   * listeners after those fields are nulled.
   */
  private View confirmFilterClick;

  private View endTimeClick;

  private View beginTimeClick;

  @UiThread
  public WorkLessonTimeFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the field and method names in the message, when the layout has
    // no view with this id; castView then requires a TextView.
    view = Utils.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter' and method 'onViewClicked'");
    target.confirmFilter = Utils.castView(view, R.id.confirmFilter, "field 'confirmFilter'", TextView.class);
    confirmFilterClick = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap on
    // confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endTime, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.endTime, "field 'mEndTime'", TextView.class);
    endTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each listener passes the clicked view itself, so onViewClicked receives the begin, end or
    // confirm view and can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.beginTime, "field 'mStarrTime' and method 'onViewClicked'");
    target.mStarrTime = Utils.castView(view, R.id.beginTime, "field 'mStarrTime'", TextView.class);
    beginTimeClick = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmFilter = null;
    target.mEndTime = null;
    target.mStarrTime = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that capture target.
    confirmFilterClick.setOnClickListener(null);
    confirmFilterClick = null;
    endTimeClick.setOnClickListener(null);
    endTimeClick = null;
    beginTimeClick.setOnClickListener(null);
    beginTimeClick = null;

    this.target = null;
  }
}
