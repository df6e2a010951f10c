/*
 * Binds the list, title bar and empty page of a DailyCampusSelectActivity layout into its fields,
 * and clears them again. The constructor finds each view by id under the source view with a
 * checked cast. unbind sets the three fields to null and forgets the target.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class DailyCampusSelectActivity_ViewBinding<T extends DailyCampusSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DailyCampusSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this throw while the activity is binding.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.titleBar = null;
    target.emptyPage = null;

    this.target = null;
  }
}
