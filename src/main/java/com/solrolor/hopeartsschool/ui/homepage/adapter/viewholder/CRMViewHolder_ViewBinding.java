/*
 * Binds CRMViewHolder's icon, as an ImageView, and its two labels, as TextViews, to the row's
 * views by id, and sets them to null on unbind.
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

public class CRMViewHolder_ViewBinding<T extends CRMViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CRMViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A view found under one of these ids but of another type throws, so replacing crm_module_img
    // with a non-ImageView breaks binding.
    target.crmModuleImg = Utils.findRequiredViewAsType(source, R.id.crm_module_img, "field 'crmModuleImg'", ImageView.class);
    target.crmModulePeople = Utils.findRequiredViewAsType(source, R.id.crm_module_people, "field 'crmModulePeople'", TextView.class);
    target.crmModuleTitle = Utils.findRequiredViewAsType(source, R.id.crm_module_title, "field 'crmModuleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Each binding object serves a single bind and unbind cycle, and a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.crmModuleImg = null;
    target.crmModulePeople = null;
    target.crmModuleTitle = null;

    this.target = null;
  }
}
