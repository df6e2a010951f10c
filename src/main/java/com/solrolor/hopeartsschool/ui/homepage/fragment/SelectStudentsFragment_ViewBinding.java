/*
 * Binds the student ListView, the letter index and the overlay TextView of a
 * SelectStudentsFragment to the views with matching ids under the given root, and clears those
 * fields on unbind. Each lookup throws if an id is missing or has another view class.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;

public class SelectStudentsFragment_ViewBinding<T extends SelectStudentsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvlist = Utils.findRequiredViewAsType(source, R.id.lvlist, "field 'lvlist'", ListView.class);
    target.ltlvlist = Utils.findRequiredViewAsType(source, R.id.ltlvlist, "field 'ltlvlist'", LetterListView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so calling it again throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvlist = null;
    target.ltlvlist = null;
    // Once tvLetter is null, a still-pending overlay runnable skips its hide step.
    target.tvLetter = null;

    this.target = null;
  }
}
