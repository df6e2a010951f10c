/*
 * Binds tvCampus of DailyCampusViewHolder from the row view, throwing if the id is missing or the
 * view is not a TextView. unbind nulls that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class DailyCampusViewHolder_ViewBinding<T extends DailyCampusViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DailyCampusViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCampus = Utils.findRequiredViewAsType(source, R.id.tvCampus, "field 'tvCampus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCampus = null;

    this.target = null;
  }
}
