/*
 * Finds the edit text with id memberInformation and stores it in the activity's etUserInfo field.
 * unbind clears the field and the target, and a second unbind throws.
 */
package com.solrolor.hopeartsschool.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class EditUserInfoActivity_ViewBinding<T extends EditUserInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditUserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not an EditText.
    target.etUserInfo = Utils.findRequiredViewAsType(source, R.id.memberInformation, "field 'etUserInfo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUserInfo = null;

    this.target = null;
  }
}
