/*
 * Binds BranchAdapter.ViewHolder's name text and check image to their views in an item layout, and
 * clears them again on unbind.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

// Generated code from Butter Knife. Do not modify!
public class BranchAdapter$ViewHolder_ViewBinding<T extends BranchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BranchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, and
    // names the field in the message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.ivCheck = null;

    this.target = null;
  }
}
