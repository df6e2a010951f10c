/*
 * Binds BranchFilerActivity's four view fields by id and makes the search area call onViewClicked
 * when clicked. The search view is kept in a field so that unbind can detach its listener. unbind
 * nulls every field and throws if called twice.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class BranchFilerActivity_ViewBinding<T extends BranchFilerActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener set below.
   */
  private View searchLayoutView;

  @UiThread
  public BranchFilerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.campus = Utils.findRequiredViewAsType(source, R.id.campus, "field 'campus'", RecyclerView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", FrameLayout.class);
    searchLayoutView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before its re-enable runs on
    // the next pass of the main thread, so a fast double tap opens the search screen once; this
    // guard is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.campus = null;
    target.search = null;
    target.clear = null;
    target.searchLayout = null;

    // Detach the listener before dropping the reference so the view no longer calls into the old
    // activity.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;

    this.target = null;
  }
}
