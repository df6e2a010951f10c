/*
 * Connects AddConnectRecordActivity's ten @BindView fields to views in the inflated layout and
 * clears them again. The constructor looks up each id under source and assigns the view to its
 * field, failing with an exception that names the field if a view is missing or has another type.
 * unbind nulls the same fields and drops the activity reference, so it may run only once; a second
 * call throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;

public class AddConnectRecordActivity_ViewBinding<T extends AddConnectRecordActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public AddConnectRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description strings appear in the error if a lookup fails, so they should match the
    // field names in the activity.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentHint = Utils.findRequiredViewAsType(source, R.id.tv_content_hint, "field 'tvContentHint'", TextView.class);
    target.itConnectStatus = Utils.findRequiredViewAsType(source, R.id.it_connect_status, "field 'itConnectStatus'", ItemNameInfoView.class);
    target.itStudyStatus = Utils.findRequiredViewAsType(source, R.id.it_study_status, "field 'itStudyStatus'", ItemNameInfoView.class);
    target.itCategory = Utils.findRequiredViewAsType(source, R.id.it_category, "field 'itCategory'", ItemNameInfoView.class);
    target.itIntentSchool = Utils.findRequiredViewAsType(source, R.id.it_intent_school, "field 'itIntentSchool'", ItemNameInfoView.class);
    target.itIntentCourse = Utils.findRequiredViewAsType(source, R.id.it_intent_course, "field 'itIntentCourse'", ItemNameInfoView.class);
    target.itAuditionClass = Utils.findRequiredViewAsType(source, R.id.it_audition_class, "field 'itAuditionClass'", ItemNameInfoView.class);
    target.itNextConnect = Utils.findRequiredViewAsType(source, R.id.it_next_connect, "field 'itNextConnect'", ItemNameInfoView.class);
    target.itTarget = Utils.findRequiredViewAsType(source, R.id.it_target, "field 'itTarget'", ItemNameInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.etContent = null;
    target.tvContentHint = null;
    target.itConnectStatus = null;
    target.itStudyStatus = null;
    target.itCategory = null;
    target.itIntentSchool = null;
    target.itIntentCourse = null;
    target.itAuditionClass = null;
    target.itNextConnect = null;
    target.itTarget = null;

    this.target = null;
  }
}
