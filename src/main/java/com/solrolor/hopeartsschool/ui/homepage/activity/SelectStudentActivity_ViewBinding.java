/*
 * Binds views from the SelectStudentActivity layout into the activity's fields and routes clicks
 * on the attendance commit view to the activity's onViewClicked. unbind undoes all of it. It is
 * valid only once after construction.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class SelectStudentActivity_ViewBinding<T extends SelectStudentActivity> implements Unbinder {
  protected T target;

  private View attendanceCommitView;

  @UiThread
  public SelectStudentActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.lessonTime = Utils.findRequiredViewAsType(view, R.id.lessonTime, "field 'lessonTime'", TextView.class);
    target.emptyPage = Utils.findRequiredViewAsType(view, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(view, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The found commit view is kept in a field so unbind can later remove its click listener. The
    // field on the target is cleared separately.
    View commitView = Utils.findRequiredView(view, R.id.attendanceCommit, "field 'attendanceCommit' and method 'onViewClicked'");
    target.attendanceCommit = Utils.castView(commitView, R.id.attendanceCommit, "field 'attendanceCommit'", TextView.class);
    attendanceCommitView = commitView;
    // ButterKnife's debouncing listener filters out rapid repeated clicks before forwarding one to
    // onViewClicked.
    commitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.studentTiaochu = Utils.findRequiredViewAsType(view, R.id.studentTiaochu, "field 'studentTiaochu'", RecyclerView.class);
    target.gundongTip = Utils.findRequiredViewAsType(view, R.id.gundongTip, "field 'gundongTip'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lessonTime = null;
    target.emptyPage = null;
    target.rlContent = null;
    target.attendanceCommit = null;
    target.studentTiaochu = null;
    target.gundongTip = null;

    // The listener is detached before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    attendanceCommitView.setOnClickListener(null);
    attendanceCommitView = null;

    this.target = null;
  }
}
