/*
 * Looks up the two views of a GradeFilterAdapter row holder by id and assigns them to its fields,
 * then clears them again on unbind. The constructor must run before unbind, and unbind may run
 * only once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class GradeFilterAdapter$ViewHolder_ViewBinding<T extends GradeFilterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GradeFilterAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not of the requested type; the quoted
    // field name appears in that error.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvValue = null;
    target.checkBox = null;

    this.target = null;
  }
}
