/*
 * Puts the system message activity's pull-to-refresh list widget into its field from the inflated
 * view, and clears it on unbind. The lookup throws if the view is missing or has another type, and
 * calling unbind a second time throws IllegalStateException because the target is already null.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class SystemMessageActivity_ViewBinding<T extends SystemMessageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMessageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;

    this.target = null;
  }
}
