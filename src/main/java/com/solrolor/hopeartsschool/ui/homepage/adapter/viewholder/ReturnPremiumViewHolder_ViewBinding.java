/*
 * Looks up the five views of a ReturnPremiumViewHolder row by id and stores them in its fields;
 * unbind clears them. A missing id or a mismatched view type makes the lookup fail, naming the
 * field in the message. unbind may run once only.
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

public class ReturnPremiumViewHolder_ViewBinding<T extends ReturnPremiumViewHolder> implements Unbinder {
  /**
   * The bound holder; null marks that unbind has run.
   */
  protected T target;

  @UiThread
  public ReturnPremiumViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    // Binds the reason text view used by load.
    target.retrunResaon = Utils.findRequiredViewAsType(source, R.id.retrunResaon, "field 'retrunResaon'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled so the holder drops its view references.
    target.ivAvatar = null;
    target.tv_name = null;
    target.retrunSubject = null;
    target.retrunResaon = null;
    target.returnStatus = null;

    // Clearing target makes later calls fail at the check above.
    this.target = null;
  }
}
