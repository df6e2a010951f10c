/*
 * Connects ReturnPremiumDatailsActivity to its layout. It assigns each of the 24 annotated fields
 * from the source view and wires the tvDetails, agree and refused views to the activity's
 * onViewClicked. The three clickable views are kept in fields so that unbind can remove their
 * listeners after nulling the activity's fields. Each construction must be followed by exactly one
 * unbind.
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

public class ReturnPremiumDatailsActivity_ViewBinding<T extends ReturnPremiumDatailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tvDetails view so that unbind can detach its listener. The next two fields do the
   * same for agree and refused.
   */
  private View view2131297409;

  private View view2131296301;

  private View view2131297165;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  @UiThread
  public ReturnPremiumDatailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view looked up below.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.returnStatus = Utils.findRequiredViewAsType(source, R.id.returnStatus, "field 'returnStatus'", ImageView.class);
    target.retrunSubject = Utils.findRequiredViewAsType(source, R.id.retrunSubject, "field 'retrunSubject'", TextView.class);
    target.retrunClass = Utils.findRequiredViewAsType(source, R.id.retrunClass, "field 'retrunClass'", TextView.class);
    target.retrunCost = Utils.findRequiredViewAsType(source, R.id.retrunCost, "field 'retrunCost'", TextView.class);
    target.retrunAmount = Utils.findRequiredViewAsType(source, R.id.retrunAmount, "field 'retrunAmount'", TextView.class);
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
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    target.ctrlView = Utils.findRequiredViewAsType(source, R.id.ctrlView, "field 'ctrlView'", LinearLayout.class);
    // findRequiredView only checks that the id exists; no type check is needed, since the code
    // only attaches a click listener. The quoted method name appears in the error if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tvDetails, "method 'onViewClicked'");
    view2131297409 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree, "method 'onViewClicked'");
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refused, "method 'onViewClicked'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // Checked before anything is cleared, so a second call throws without touching the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.iv_avatar = null;
    target.tv_name = null;
    target.returnStatus = null;
    target.retrunSubject = null;
    target.retrunClass = null;
    target.retrunCost = null;
    target.retrunAmount = null;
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
    target.view2 = null;
    target.view3 = null;
    target.ctrlView = null;

    // The stored views still hold listeners that capture target, so removing those listeners
    // releases the activity from them.
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
