/*
 * Binds twelve views from the source hierarchy into the fields of a ResourceInputActivity when
 * constructed, and clears them again in unbind. The constructor looks each view up by resource id
 * and checks it against the expected class. unbind nulls every field and then drops the target, so
 * it works once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;

public class ResourceInputActivity_ViewBinding<T extends ResourceInputActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. It is null afterwards, which is the state
   * the guard in unbind checks.
   */
  protected T target;

  @UiThread
  public ResourceInputActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the quoted string, if the id is absent from source
    // or the view is not of the given class. Note that sexN is bound to the view with id sex.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", ItemNameInfoView.class);
    target.sexN = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexN'", ItemNameInfoView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", ItemNameInfoView.class);
    target.attendSchool = Utils.findRequiredViewAsType(source, R.id.attend_school, "field 'attendSchool'", ItemNameInfoView.class);
    target.parentAddBtn = Utils.findRequiredViewAsType(source, R.id.parentAddBtn, "field 'parentAddBtn'", TextView.class);
    target.parentAdd = Utils.findRequiredViewAsType(source, R.id.parentAdd, "field 'parentAdd'", LinearLayout.class);
    target.schoolGrade = Utils.findRequiredViewAsType(source, R.id.schoolGrade, "field 'schoolGrade'", ItemNameInfoView.class);
    target.schoolClass = Utils.findRequiredViewAsType(source, R.id.schoolClass, "field 'schoolClass'", ItemNameInfoView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", ItemNameInfoView.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.moreInfo, "field 'moreInfo'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", ItemNameInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.sexN = null;
    target.birthday = null;
    target.attendSchool = null;
    target.parentAddBtn = null;
    target.parentAdd = null;
    target.schoolGrade = null;
    target.schoolClass = null;
    target.more = null;
    target.channel = null;
    target.moreInfo = null;
    target.address = null;

    // Clearing the reference last lets the guard above catch a repeated call, and stops this
    // binding from keeping the activity reachable.
    this.target = null;
  }
}
