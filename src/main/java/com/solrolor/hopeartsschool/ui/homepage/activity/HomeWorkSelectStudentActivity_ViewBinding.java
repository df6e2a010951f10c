/*
 * Connects the five @BindView fields of HomeWorkSelectStudentActivity to their views under a root
 * view, and clears them on unbind. Binding must finish before the activity's onViewCreated uses
 * these fields, and each binding can be unbound only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkSelectStudentActivity_ViewBinding<T extends HomeWorkSelectStudentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkSelectStudentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: an id absent from the inflated layout, or a view of another class,
    // throws with the quoted field name instead of leaving the field null.
    target.lessonTime = Utils.findRequiredViewAsType(source, R.id.lessonTime, "field 'lessonTime'", TextView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.studentTiaochu = Utils.findRequiredViewAsType(source, R.id.studentTiaochu, "field 'studentTiaochu'", RecyclerView.class);
    target.attendanceCommit = Utils.findRequiredViewAsType(source, R.id.attendanceCommit, "field 'attendanceCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lessonTime = null;
    target.emptyPage = null;
    target.rlContent = null;
    target.studentTiaochu = null;
    target.attendanceCommit = null;

    // Dropping the target makes a second unbind throw instead of nulling the fields twice.
    this.target = null;
  }
}
