/*
 * Connects MyStudentsActivity's annotated fields to views in the given layout, and sends clicks on
 * search_layout to onViewClicked through a debouncing listener that ignores rapid repeat taps.
 * unbind reverses this: it nulls the fields and detaches the click listener.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.LetterListView;

public class MyStudentsActivity_ViewBinding<T extends MyStudentsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the search_layout view so that unbind can remove its click listener.
   */
  private View view2131297260;

  @UiThread
  public MyStudentsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.lvStudent = Utils.findRequiredViewAsType(source, R.id.lv_student, "field 'lvStudent'", ListView.class);
    target.lvLetter = Utils.findRequiredViewAsType(source, R.id.lv_letter, "field 'lvLetter'", LetterListView.class);
    target.tvLetter = Utils.findRequiredViewAsType(source, R.id.tvLetter, "field 'tvLetter'", TextView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    // A required view that is missing from the layout makes the lookup throw, naming the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onViewClicked'");
    view2131297260 = view;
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
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.search = null;
    target.lvStudent = null;
    target.lvLetter = null;
    target.tvLetter = null;
    target.ll_container = null;

    view2131297260.setOnClickListener(null);
    view2131297260 = null;

    this.target = null;
  }
}
