/*
 * Connects ArtCommentActivity's annotated fields to the views under a given root view, and
 * detaches them again. The constructor looks up each view by its id and stores it, typed, in the
 * matching field of target. unbind nulls those fields and then target, so each binding can be
 * cleared once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.CallbackableScrollView;
import com.solrolor.hopeartsschool.widget.autoscrollviewpager.AutoScrollViewPager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ArtCommentActivity_ViewBinding<T extends ArtCommentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArtCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", CallbackableScrollView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AutoScrollViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.editComment, "field 'editComment'", EditText.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeTarget = null;
    target.banner = null;
    target.recyclerView = null;
    target.editComment = null;
    target.tvCommit = null;
    target.emptyPage = null;
    target.tvDate = null;

    this.target = null;
  }
}
