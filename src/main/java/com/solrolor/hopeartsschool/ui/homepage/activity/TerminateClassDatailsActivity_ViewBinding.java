/*
 * Binds the views and click handlers of TerminateClassDatailsActivity to a source view, and undoes
 * both on unbind. The constructor finds each annotated field's view by id, failing on a missing id
 * or a wrong type. For the details, agree and refused views it sets a debouncing listener that
 * passes the clicked view to target.onViewClicked, which then switches on the view's id. unbind
 * nulls every field, removes those three listeners and drops the target, so a second call throws.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;

public class TerminateClassDatailsActivity_ViewBinding<T extends TerminateClassDatailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tvDetails view so that unbind can detach its listener.
   */
  private View view2131297409;

  /**
   * Holds the agree view so that unbind can detach its listener.
   */
  private View view2131296301;

  /**
   * Holds the refused view so that unbind can detach its listener.
   */
  private View view2131297165;

  @UiThread
  public TerminateClassDatailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", ImageView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    target.retrunClass = Utils.findRequiredViewAsType(source, R.id.retrunClass, "field 'retrunClass'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.date1 = Utils.findRequiredViewAsType(source, R.id.date1, "field 'date1'", TextView.class);
    target.operat1 = Utils.findRequiredViewAsType(source, R.id.operat1, "field 'operat1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.date2 = Utils.findRequiredViewAsType(source, R.id.date2, "field 'date2'", TextView.class);
    target.operat2 = Utils.findRequiredViewAsType(source, R.id.operat2, "field 'operat2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.date3 = Utils.findRequiredViewAsType(source, R.id.date3, "field 'date3'", TextView.class);
    target.operat3 = Utils.findRequiredViewAsType(source, R.id.operat3, "field 'operat3'", TextView.class);
    target.ctrlView = Utils.findRequiredViewAsType(source, R.id.ctrlView, "field 'ctrlView'", LinearLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    // These views are found without a type check, since only setOnClickListener is needed on them.
    view2131297409 = Utils.findRequiredView(source, R.id.tvDetails, "method 'onViewClicked'");
    // The debouncing listener drops further clicks until it re-enables after the current one is
    // handled, so a quick double tap reaches onViewClicked once.
    view2131297409.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131296301 = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view2131296301.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131297165 = Utils.findRequiredView(source, R.id.refused, "method 'onViewClicked'");
    view2131297165.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a repeated call throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.returnStatus = null;
    target.retrunSubject = null;
    target.retrunClass = null;
    target.address = null;
    target.iv1 = null;
    target.name1 = null;
    target.date1 = null;
    target.operat1 = null;
    target.iv2 = null;
    target.name2 = null;
    target.date2 = null;
    target.operat2 = null;
    target.iv3 = null;
    target.name3 = null;
    target.date3 = null;
    target.operat3 = null;
    target.ctrlView = null;
    target.view2 = null;
    target.view3 = null;

    // Each listener is removed before the reference is dropped, so that view no longer calls into
    // the unbound activity.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;

    // Clearing the target releases the activity and marks these bindings as cleared.
    this.target = null;
  }
}
