/*
 * Wires ImFragment's views and its one click handler through ButterKnife's Utils helpers. The
 * constructor looks up each required view in source and stores it in the target's fields. unbind
 * reverses this and may run only once per binding. The whole lifecycle is constructor first, then
 * exactly one unbind.
 */
package com.solrolor.hopeartsschool.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class ImFragment_ViewBinding<T extends ImFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the view found under R.id.search_layout, so that unbind can detach the click listener
   * that the constructor set on it.
   */
  private View view2131297260;

  @UiThread
  public ImFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tv_message_time = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tv_message_time'", TextView.class);
    target.tv_message_content = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tv_message_content'", TextView.class);
    target.fl_unread_view_left = Utils.findRequiredViewAsType(source, R.id.fl_unread_view_left, "field 'fl_unread_view_left'", FrameLayout.class);
    target.tv_unread_message = Utils.findRequiredViewAsType(source, R.id.tv_unread_message, "field 'tv_unread_message'", TextView.class);
    target.ll_app_helper = Utils.findRequiredViewAsType(source, R.id.ll_app_helper, "field 'll_app_helper'", LinearLayout.class);
    target.rl_app_helper = Utils.findRequiredViewAsType(source, R.id.rl_app_helper, "field 'rl_app_helper'", RelativeLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    view2131297260 = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap on the search area reaches onViewClicked only once.
    view2131297260.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind finds target already null and throws, which marks the binding as single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_message_time = null;
    target.tv_message_content = null;
    target.fl_unread_view_left = null;
    target.tv_unread_message = null;
    target.ll_app_helper = null;
    target.rl_app_helper = null;
    target.search = null;

    // The listener is cleared before the reference is dropped; otherwise the view would keep the
    // anonymous listener, and through it the fragment.
    view2131297260.setOnClickListener(null);
    view2131297260 = null;

    this.target = null;
  }
}
