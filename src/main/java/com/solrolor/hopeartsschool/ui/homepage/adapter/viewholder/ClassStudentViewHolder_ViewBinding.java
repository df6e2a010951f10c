/*
 * Wires ClassStudentViewHolder's five view fields to views found by id under the row's root view,
 * and clears them again on unbind. It must sit in the holder's package because several of the
 * fields it writes are package-private.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ClassStudentViewHolder_ViewBinding<T extends ClassStudentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClassStudentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type. A layout missing one of these ids therefore breaks when the binding is
    // created, not later.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvExperiencing = Utils.findRequiredViewAsType(source, R.id.tv_experiencing, "field 'tvExperiencing'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvExperiencing = null;
    target.tvName = null;
    target.llContainer = null;
    target.ivSelectStatus = null;

    this.target = null;
  }
}
