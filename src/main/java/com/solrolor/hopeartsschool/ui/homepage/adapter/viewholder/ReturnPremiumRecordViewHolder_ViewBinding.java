/*
 * Looks up the five views of a ReturnPremiumRecordViewHolder row by id and stores them in its
 * fields; unbind clears them. Lookups fail when an id is missing or the view type differs. unbind
 * works once.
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

public class ReturnPremiumRecordViewHolder_ViewBinding<T extends ReturnPremiumRecordViewHolder> implements Unbinder {
  /**
   * The bound holder; null after unbind.
   */
  protected T target;

  @UiThread
  public ReturnPremiumRecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    target.retrunData = Utils.findRequiredViewAsType(source, R.id.retrunData, "field 'retrunData'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field the constructor set, dropping references to the row's views.
    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunData = null;
    target.returnStatus = null;

    // Clearing target arms the check above.
    this.target = null;
  }
}
