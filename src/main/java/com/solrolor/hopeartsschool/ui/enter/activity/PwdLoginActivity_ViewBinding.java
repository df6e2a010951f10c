/*
 * Binds the phone and password fields of PwdLoginActivity and routes clicks on login and
 * forget-password to its onViewClicked, which tells them apart by view id. Both clickable views
 * are kept so unbind can clear their listeners; unbind also nulls the fields and throws if called
 * twice.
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

public class PwdLoginActivity_ViewBinding<T extends PwdLoginActivity> implements Unbinder {
  protected T target;

  private View viewTvLogin;

  private View viewTvForgetPwd;

  @UiThread
  public PwdLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Login and forget-password share one handler; the view passed in carries the id that
    // onViewClicked switches on.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewTvForgetPwd = view;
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
    // Guards against a repeat unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhone = null;
    target.etPwd = null;

    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;

    this.target = null;
  }
}
