/*
 * Binds the phone and code fields and the SecondsView of VerifyPhoneActivity, and sends clicks on
 * get-code and next to onViewClicked. The get-code view is both a field and a click target, and it
 * and next are kept so unbind can remove their listeners. After unbind the activity's fields are
 * null, and a second unbind throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.enter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SecondsView;

public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  protected T target;

  private View viewTvGetSmscode;

  private View viewTvNext;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smscode, "field 'etSmsCode'", EditText.class);
    // Found once as a plain view for the listener, then cast to SecondsView; a different type in
    // the layout fails here, with the quoted field name in the message.
    view = Utils.findRequiredView(source, R.id.tv_getSmscode, "field 'tvGetSmsCode' and method 'onViewClicked'");
    target.tvGetSmsCode = Utils.castView(view, R.id.tv_getSmscode, "field 'tvGetSmsCode'", SecondsView.class);
    viewTvGetSmscode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etSmsCode = null;
    // After this line tvGetSmsCode is null, so stopSeconds in the activity only stops the
    // countdown while the views are bound.
    target.tvGetSmsCode = null;

    viewTvGetSmscode.setOnClickListener(null);
    viewTvGetSmscode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;

    this.target = null;
  }
}
