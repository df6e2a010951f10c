/*
 * Binds ContactListActivity's annotated fields to views found in a source view, routes clicks on
 * search_layout to onViewClicked, and unbind undoes both. The constructor must run before the
 * activity touches these fields. unbind may run only once, because a second call throws.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.ClassicLoadMoreFooter;
import com.solrolor.www.lib.widget.pullrefresh.RefreshHeaderView;

public class ContactListActivity_ViewBinding<T extends ContactListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View view2131297260;

  @UiThread
  public ContactListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.swipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'swipeRefreshHeader'", RefreshHeaderView.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ListView.class);
    target.swipeLoadMoreFooter = Utils.findRequiredViewAsType(source, R.id.swipe_load_more_footer, "field 'swipeLoadMoreFooter'", ClassicLoadMoreFooter.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    view2131297260 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked does not fire twice
    // for one burst of taps.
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

    // Clearing the fields and the listener drops the references between the views and the activity
    // once the bindings are released.
    target.search = null;
    target.swipeRefreshHeader = null;
    target.swipeTarget = null;
    target.swipeLoadMoreFooter = null;
    target.swipeToLoadLayout = null;

    view2131297260.setOnClickListener(null);
    view2131297260 = null;

    this.target = null;
  }
}
