/*
 * ButterKnife binding for ModifyPhoneActivity. The constructor looks up the three EditText fields
 * and the countdown view in the given root view and assigns them to the activity's fields. It also
 * routes clicks on tv_getSmscode and tv_confirm to the activity's onClick. unbind clears those
 * fields, listeners and the target, so each binding can be cleared once.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SecondsView;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_getSmscode view so unbind can remove its listener; the next field does the same
   * for tv_confirm.
   */
  private View view2131297464;

  private View view2131297443;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.oldPhone = Utils.findRequiredViewAsType(source, R.id.oldPhone, "field 'oldPhone'", EditText.class);
    target.newPhone = Utils.findRequiredViewAsType(source, R.id.newPhone, "field 'newPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmsCode'", EditText.class);
    // Found as a plain View first because it is both the tvGetSmsCode field and a click source;
    // castView then requires it to be a SecondsView.
    view = Utils.findRequiredView(source, R.id.tv_getSmscode, "field 'tvGetSmsCode' and method 'onClick'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_getSmscode, "field 'tvGetSmsCode'", SecondsView.class);
    view2131297464 = view;
    // The debouncing listener filters rapid repeat taps before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view2131297443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldPhone = null;
    target.newPhone = null;
    target.etSmsCode = null;
    target.tvGetSmsCode = null;

    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131297443.setOnClickListener(null);
    view2131297443 = null;

    this.target = null;
  }
}
