/*
 * Looks up the eight views of an audition class row by id and assigns them to
 * AuditionClassViewHolder's fields, including the two public labels. It sets them back to null on
 * unbind. Binding happens once, in the constructor on the UI thread, and unbind works only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class AuditionClassViewHolder_ViewBinding<T extends AuditionClassViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AuditionClassViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in source and be a TextView. A missing or mistyped view throws with the
    // quoted field name in the message, so layout changes must keep all eight ids.
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCourseTea = Utils.findRequiredViewAsType(source, R.id.tv_course_tea, "field 'tvCourseTea'", TextView.class);
    target.tvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'tvCourseDate'", TextView.class);
    target.tvBranchSchool = Utils.findRequiredViewAsType(source, R.id.tv_branch_school, "field 'tvBranchSchool'", TextView.class);
    target.tvCourseRoom = Utils.findRequiredViewAsType(source, R.id.tv_course_room, "field 'tvCourseRoom'", TextView.class);
    target.tvAuditionCount = Utils.findRequiredViewAsType(source, R.id.tv_audition_count, "field 'tvAuditionCount'", TextView.class);
    target.tvSelectCourse = Utils.findRequiredViewAsType(source, R.id.tv_select_course, "field 'tvSelectCourse'", TextView.class);
    target.tvRecentlyCourse = Utils.findRequiredViewAsType(source, R.id.tv_recently_course, "field 'tvRecentlyCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvClassName = null;
    target.tvCourseTea = null;
    target.tvCourseDate = null;
    target.tvBranchSchool = null;
    target.tvCourseRoom = null;
    target.tvAuditionCount = null;
    target.tvSelectCourse = null;
    target.tvRecentlyCourse = null;

    this.target = null;
  }
}
