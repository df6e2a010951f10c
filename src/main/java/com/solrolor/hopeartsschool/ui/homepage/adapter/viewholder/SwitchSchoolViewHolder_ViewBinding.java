/*
 * Wires the four @BindView fields of a SwitchSchoolViewHolder to views found under source and sets
 * them back to null in unbind. The target field is non-null from construction until the first
 * unbind, and unbind relies on that to detect a repeat call.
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

public class SwitchSchoolViewHolder_ViewBinding<T extends SwitchSchoolViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SwitchSchoolViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, and a missing id or wrong view type stops construction with an
    // exception that names the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    target.retrunResaon = Utils.findRequiredViewAsType(source, R.id.retrunResaon, "field 'retrunResaon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunResaon = null;

    // Dropping target last makes any later unbind take the throwing branch above.
    this.target = null;
  }
}
