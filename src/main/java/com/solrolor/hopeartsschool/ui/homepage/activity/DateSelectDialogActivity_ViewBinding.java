/*
 * Connects DateSelectDialogActivity's six TextView fields to the views with matching ids in
 * source, and clears them again. The constructor looks each id up with
 * Utils.findRequiredViewAsType, which fails if the view is missing or has another type, so the
 * layout must contain all six. unbind nulls the fields and the stored target; a second call throws
 * IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class DateSelectDialogActivity_ViewBinding<T extends DateSelectDialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DateSelectDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the check and the nulling work on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title1 = null;
    target.time1 = null;
    target.title2 = null;
    target.time2 = null;
    target.cancel = null;
    target.sure = null;

    this.target = null;
  }
}
