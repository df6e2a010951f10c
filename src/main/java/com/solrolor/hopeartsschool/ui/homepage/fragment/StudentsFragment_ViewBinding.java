/*
 * Connects StudentsFragment's three annotated fields to views in its layout. The constructor looks
 * up each id in the given root view and assigns the result to the fragment. unbind nulls those
 * fields and drops the target, so the pair must be used once, in that order.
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

public class StudentsFragment_ViewBinding<T extends StudentsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudentsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong class fails here instead of
    // leaving a null field.
    target.lvlist = Utils.findRequiredViewAsType(source, R.id.lvlist, "field 'lvlist'", ListView.class);
    target.ltlvlist = Utils.findRequiredViewAsType(source, R.id.ltlvlist, "field 'ltlvlist'", LetterListView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvlist = null;
    target.ltlvlist = null;
    target.tvLetter = null;

    this.target = null;
  }
}
