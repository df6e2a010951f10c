/*
 * Looks up the four views of MakeUpHistoryActivity by id in the given root, stores them in the
 * activity's fields, and sends clicks on the search layout to its onViewClicked(). The constructor
 * needs a view tree that contains every id, because each lookup is required. unbind() later clears
 * those fields and the listener, and works only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class MakeUpHistoryActivity_ViewBinding<T extends MakeUpHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the search layout so unbind() can still detach its click listener after the target's
   * field has been nulled.
   */
  private View view2131297260;

  @UiThread
  public MakeUpHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", FrameLayout.class);
    view2131297260 = view;
    // Butter Knife's debouncing listener swallows clicks that arrive in rapid succession after one
    // was just handled.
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
    // A second unbind() call fails here, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recycleEmptypage = null;
    target.search = null;
    target.clear = null;
    target.searchLayout = null;

    view2131297260.setOnClickListener(null);
    view2131297260 = null;

    this.target = null;
  }
}
