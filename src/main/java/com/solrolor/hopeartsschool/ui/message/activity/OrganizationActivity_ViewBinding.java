/*
 * Looks up the organization list in the activity's layout and stores it in the activity's
 * rvOrganization field. unbind later clears that field and drops the target, and a second unbind
 * throws.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import android.support.v7.widget.RecyclerView;

public class OrganizationActivity_ViewBinding<T extends OrganizationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrganizationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup throws when the layout lacks this id or the view is not a RecyclerView, so the
    // field is never left null after construction.
    target.rvOrganization = Utils.findRequiredViewAsType(source, R.id.rv_organization, "field 'rvOrganization'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvOrganization = null;

    this.target = null;
  }
}
