/*
 * Looks up the thirteen views AuditionLessonFilterActivity needs in a source view and stores each
 * one in the field of the same name with its type. unbind sets them all back to null. The target
 * reference is cleared last, so a second unbind throws IllegalStateException instead of touching
 * the activity again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class AuditionLessonFilterActivity_ViewBinding<T extends AuditionLessonFilterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuditionLessonFilterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if its id is missing or its view is of another type, and the
    // error names the quoted field. Any layout bound here must therefore contain all thirteen ids.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.rvCampus = Utils.findRequiredViewAsType(source, R.id.rv_campus, "field 'rvCampus'", RecyclerView.class);
    target.rvBranchSchool = Utils.findRequiredViewAsType(source, R.id.rv_branch_school, "field 'rvBranchSchool'", RecyclerView.class);
    target.llBranchSchool = Utils.findRequiredViewAsType(source, R.id.ll_branch_school, "field 'llBranchSchool'", LinearLayout.class);
    target.rvSubject1 = Utils.findRequiredViewAsType(source, R.id.rv_subject_1, "field 'rvSubject1'", RecyclerView.class);
    target.rvSubject2 = Utils.findRequiredViewAsType(source, R.id.rv_subject_2, "field 'rvSubject2'", RecyclerView.class);
    target.llSubject2 = Utils.findRequiredViewAsType(source, R.id.ll_subject_2, "field 'llSubject2'", LinearLayout.class);
    target.rvLessonType = Utils.findRequiredViewAsType(source, R.id.rv_lesson_type, "field 'rvLessonType'", RecyclerView.class);
    target.llLeader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
    target.rvSuitGrade = Utils.findRequiredViewAsType(source, R.id.rv_suit_grade, "field 'rvSuitGrade'", RecyclerView.class);
    target.confirmFilter = Utils.findRequiredViewAsType(source, R.id.confirmFilter, "field 'confirmFilter'", TextView.class);
    target.resetFilter = Utils.findRequiredViewAsType(source, R.id.resetFilter, "field 'resetFilter'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use these fields after unbind.
    target.titleName = null;
    target.rvCampus = null;
    target.rvBranchSchool = null;
    target.llBranchSchool = null;
    target.rvSubject1 = null;
    target.rvSubject2 = null;
    target.llSubject2 = null;
    target.rvLessonType = null;
    target.llLeader = null;
    target.rvSuitGrade = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;

    this.target = null;
  }
}
