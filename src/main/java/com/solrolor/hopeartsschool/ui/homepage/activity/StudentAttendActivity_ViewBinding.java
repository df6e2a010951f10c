/*
 * Binds the attendance screen's views into the fields of a StudentAttendActivity and routes clicks
 * on the commit and truancy views to its onViewClicked. The constructor looks up each view by id
 * in source and assigns it to the matching target field. It then installs a debouncing click
 * listener on the two clickable views and keeps those views so unbind can detach them. unbind
 * reverses all of this and may run only once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class StudentAttendActivity_ViewBinding<T extends StudentAttendActivity> implements Unbinder {
  /**
   * Held so unbind can null the same activity's fields; it is set to null once unbinding finishes,
   * which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener, whose anonymous class holds the target.
   */
  private View attendanceCommitListenerView;

  private View tvTruancyListenerView;

  @UiThread
  public StudentAttendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.lessonTime = Utils.findRequiredViewAsType(source, R.id.lessonTime, "field 'lessonTime'", TextView.class);
    target.attendanceCount = Utils.findRequiredViewAsType(source, R.id.attendanceCount, "field 'attendanceCount'", TextView.class);
    target.displayData = Utils.findRequiredViewAsType(source, R.id.displayData, "field 'displayData'", FrameLayout.class);
    target.bottomNavBar = Utils.findRequiredViewAsType(source, R.id.bottomNavBar, "field 'bottomNavBar'", LinearLayout.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    View view;
    // The view is looked up once and reused for both the typed field and the click listener, so
    // both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.attendanceCommit, "field 'attendanceCommit' and method 'onViewClicked'");
    target.attendanceCommit = Utils.castView(view, R.id.attendanceCommit, "field 'attendanceCommit'", TextView.class);
    attendanceCommitListenerView = view;
    // Both clickable views share target.onViewClicked, which must tell them apart by view id; the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studentTiaochu = Utils.findRequiredViewAsType(source, R.id.studentTiaochu, "field 'studentTiaochu'", RecyclerView.class);
    target.gundongTip = Utils.findRequiredViewAsType(source, R.id.gundongTip, "field 'gundongTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_truancy, "field 'tvTruncy' and method 'onViewClicked'");
    target.tvTruncy = Utils.castView(view, R.id.tv_truancy, "field 'tvTruncy'", TextView.class);
    tvTruancyListenerView = view;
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
    // A second unbind on the same binding fails here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lessonTime = null;
    target.attendanceCount = null;
    target.displayData = null;
    target.bottomNavBar = null;
    target.emptyPage = null;
    target.rlContent = null;
    target.attendanceCommit = null;
    target.studentTiaochu = null;
    target.gundongTip = null;
    target.tvTruncy = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // keep the activity reachable.
    attendanceCommitListenerView.setOnClickListener(null);
    attendanceCommitListenerView = null;
    tvTruancyListenerView.setOnClickListener(null);
    tvTruancyListenerView = null;

    this.target = null;
  }
}
