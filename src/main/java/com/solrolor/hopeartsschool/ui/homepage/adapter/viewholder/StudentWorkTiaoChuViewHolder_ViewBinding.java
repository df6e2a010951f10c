/*
 * Fills the three view fields of a StudentWorkTiaoChuViewHolder from a source view and clears them
 * again in unbind. The target reference is the only state, and it is non-null only while the
 * binding is live.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class StudentWorkTiaoChuViewHolder_ViewBinding<T extends StudentWorkTiaoChuViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public StudentWorkTiaoChuViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view found is not the requested type.
    target.studentPhoto = Utils.findRequiredViewAsType(source, R.id.studentPhoto, "field 'studentPhoto'", ImageView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.studentPhoto = null;
    target.status = null;
    target.studentName = null;

    this.target = null;
  }
}
