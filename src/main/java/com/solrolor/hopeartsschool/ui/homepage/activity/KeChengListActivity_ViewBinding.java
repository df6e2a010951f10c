/*
 * Binds KeChengListActivity's four view fields to views found by id under the given root, and
 * clears them again on unbind. The constructor fills the fields at once, so they are usable as
 * soon as the binding exists. unbind nulls them and can run only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class KeChengListActivity_ViewBinding<T extends KeChengListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public KeChengListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has a different class. A layout that lacks any of these four ids fails when the binding is
    // created.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.titleBar = null;
    target.ll_container = null;
    target.emptyPage = null;

    // Dropping the reference releases the activity and marks this binding as used.
    this.target = null;
  }
}
