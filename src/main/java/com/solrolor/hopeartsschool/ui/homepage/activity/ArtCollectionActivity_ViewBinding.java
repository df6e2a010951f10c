/*
 * Connects ArtCollectionActivity's four @BindView fields (list, title bar, delete button and empty
 * page) to views under source, and clears them in unbind. A missing or wrongly typed view makes
 * the constructor throw. unbind may run only once, since it drops target and a second call throws
 * IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ArtCollectionActivity_ViewBinding<T extends ArtCollectionActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind.
   */
  protected T target;

  @UiThread
  public ArtCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout.
    target.swipeTarget = null;
    target.titleBar = null;
    target.delete = null;
    target.emptyPage = null;

    this.target = null;
  }
}
