/*
 * Puts the group settings screen's back button and member list into the activity's fields from its
 * inflated view, and clears them again. The constructor must run before those fields are used.
 * unbind sets both fields and the target to null, and a second call to unbind throws
 * IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class GroupSettingActivity_ViewBinding<T extends GroupSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'rvMembers'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rvMembers = null;

    this.target = null;
  }
}
