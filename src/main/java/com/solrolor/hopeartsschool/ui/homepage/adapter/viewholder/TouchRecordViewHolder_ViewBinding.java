/*
 * Wires the four text fields of a TouchRecordViewHolder to views under source and clears them in
 * unbind. The target reference is the only state, and it tells unbind whether the binding has
 * already been released.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class TouchRecordViewHolder_ViewBinding<T extends TouchRecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TouchRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes this throw, with the field named in the
    // message.
    target.tvContactTime = Utils.findRequiredViewAsType(source, R.id.tv_contact_time, "field 'tvContactTime'", TextView.class);
    target.tvContactTitle = Utils.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvIntent = Utils.findRequiredViewAsType(source, R.id.tv_intent, "field 'tvIntent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContactTime = null;
    target.tvContactTitle = null;
    target.tvContent = null;
    target.tvIntent = null;

    this.target = null;
  }
}
