/*
 * Looks up the two views that AuditionClassActivity needs in a source view and stores them in its
 * fields, then sets those fields back to null in unbind. The target reference is cleared at the
 * end of unbind, so this binding can be unbound only once.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class AuditionClassActivity_ViewBinding<T extends AuditionClassActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AuditionClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or its view is of another type, and the
    // error names the quoted field.
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.llPopContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llPopContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.llPopContainer = null;

    this.target = null;
  }
}
