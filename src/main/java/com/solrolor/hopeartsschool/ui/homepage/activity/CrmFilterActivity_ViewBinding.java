/*
 * Looks up every view that CrmFilterActivity declares with @BindView in the inflated layout and
 * assigns it to the matching field; unbind sets them all back to null. Each lookup is required, so
 * a layout missing any of these ids fails when the binding is built. That includes the trial and
 * leader grids, even for types that hide them. No click handlers are wired here, because the
 * activity sets its listeners in code.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class CrmFilterActivity_ViewBinding<T extends CrmFilterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CrmFilterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // absent or the view has another type.
    target.rvResource = Utils.findRequiredViewAsType(source, R.id.rv_resource, "field 'rvResource'", RecyclerView.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
    target.rvStatus = Utils.findRequiredViewAsType(source, R.id.rv_status, "field 'rvStatus'", RecyclerView.class);
    target.rvTry = Utils.findRequiredViewAsType(source, R.id.rv_try, "field 'rvTry'", RecyclerView.class);
    target.rvLeader = Utils.findRequiredViewAsType(source, R.id.rv_leader, "field 'rvLeader'", RecyclerView.class);
    target.confirmFilter = Utils.findRequiredViewAsType(source, R.id.confirmFilter, "field 'confirmFilter'", TextView.class);
    target.resetFilter = Utils.findRequiredViewAsType(source, R.id.resetFilter, "field 'resetFilter'", TextView.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titleName, "field 'titleName'", TextView.class);
    target.llFilterTry = Utils.findRequiredViewAsType(source, R.id.ll_filter_try, "field 'llFilterTry'", LinearLayout.class);
    target.llLeader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'llLeader'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvResource = null;
    target.rvChannel = null;
    target.rvStatus = null;
    target.rvTry = null;
    target.rvLeader = null;
    target.confirmFilter = null;
    target.resetFilter = null;
    target.layoutRoot = null;
    target.titleName = null;
    target.llFilterTry = null;
    target.llLeader = null;

    // Releases this binding's reference to the activity after all view fields are cleared.
    this.target = null;
  }
}
