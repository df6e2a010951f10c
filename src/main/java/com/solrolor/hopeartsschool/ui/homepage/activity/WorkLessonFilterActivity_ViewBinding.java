/*
 * Binds WorkLessonFilterActivity's nine view fields and connects eight of them to onViewClicked.
 * Each clickable view is found with findRequiredView, cast with castView and stored in a private
 * field, so that unbind can remove its listener later. The layoutRoot field is bound with
 * findRequiredViewAsType and gets no listener. Every listener is a ButterKnife
 * DebouncingOnClickListener that calls onViewClicked with the clicked view. unbind clears the
 * activity's fields, removes each listener, clears the stored views and finally sets the target to
 * null.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class WorkLessonFilterActivity_ViewBinding<T extends WorkLessonFilterActivity> implements Unbinder {
  protected T target;

  /**
   * The eight view fields keep the clickable views after the activity's own fields are set to
   * null, so unbind can still reach them and remove their listeners.
   */
  private View confirmFilterView;

  private View resetFilterView;

  private View tvTodayView;

  private View tvYestTodayView;

  private View thisWeekView;

  private View lastWeekView;

  private View thisMonthView;

  private View lastMonthView;

  @UiThread
  public WorkLessonFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing view shows
    // both bindings.
    view = Utils.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter' and method 'onViewClicked'");
    target.confirmFilter = Utils.castView(view, R.id.confirmFilter, "field 'confirmFilter'", TextView.class);
    confirmFilterView = view;
    // onViewClicked switches on the view id, so every clickable view can share the same forwarding
    // body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resetFilter, "field 'resetFilter' and method 'onViewClicked'");
    target.resetFilter = Utils.castView(view, R.id.resetFilter, "field 'resetFilter'", TextView.class);
    resetFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layoutRoot is not in the activity's @OnClick list, so it is only assigned to its field and
    // gets no listener.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYestToday, "field 'tvYestToday' and method 'onViewClicked'");
    target.tvYestToday = Utils.castView(view, R.id.tvYestToday, "field 'tvYestToday'", TextView.class);
    tvYestTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisWeek, "field 'thisWeek' and method 'onViewClicked'");
    target.thisWeek = Utils.castView(view, R.id.thisWeek, "field 'thisWeek'", TextView.class);
    thisWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastWeek, "field 'lastWeek' and method 'onViewClicked'");
    target.lastWeek = Utils.castView(view, R.id.lastWeek, "field 'lastWeek'", TextView.class);
    lastWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thisMonth, "field 'thisMonth' and method 'onViewClicked'");
    target.thisMonth = Utils.castView(view, R.id.thisMonth, "field 'thisMonth'", TextView.class);
    thisMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastMonth, "field 'lastMonth' and method 'onViewClicked'");
    target.lastMonth = Utils.castView(view, R.id.lastMonth, "field 'lastMonth'", TextView.class);
    lastMonthView = view;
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
    // A null target means unbind has already run, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are cleared first; the stored view fields are still set and are used
    // below.
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;
    target.tvToday = null;
    target.tvYestToday = null;
    target.thisWeek = null;
    target.lastWeek = null;
    target.thisMonth = null;
    target.lastMonth = null;

    // Setting each listener to null removes the anonymous listener and with it the listener's
    // captured reference to the target.
    confirmFilterView.setOnClickListener(null);
    confirmFilterView = null;
    resetFilterView.setOnClickListener(null);
    resetFilterView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvYestTodayView.setOnClickListener(null);
    tvYestTodayView = null;
    thisWeekView.setOnClickListener(null);
    thisWeekView = null;
    lastWeekView.setOnClickListener(null);
    lastWeekView = null;
    thisMonthView.setOnClickListener(null);
    thisMonthView = null;
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;

    // Clearing target last marks the binding as released for the check at the top of this method.
    this.target = null;
  }
}
