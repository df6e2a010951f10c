/*
 * Looks up recycleEmptypage and itemRoot in the source view when constructed and writes them into
 * a ResourceListActivity, throwing if either id is missing or of another class. unbind nulls both
 * fields and the target, and throws if it is called a second time.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class ResourceListActivity_ViewBinding<T extends ResourceListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ResourceListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.itemRoot = null;

    // Clearing the target last is what makes a repeated unbind fail at the guard above.
    this.target = null;
  }
}
