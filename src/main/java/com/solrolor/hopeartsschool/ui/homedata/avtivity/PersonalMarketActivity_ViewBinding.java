/*
 * Binds three views of PersonalMarketActivity by id from the source view into the activity's
 * fields, and sets those fields back to null on unbind. The binding keeps its target only until
 * unbind, and a second unbind throws.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

public class PersonalMarketActivity_ViewBinding<T extends PersonalMarketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonalMarketActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or the view has a different
    // class, so the layout must contain all three ids.
    target.recycleEmptypage = Utils.findRequiredViewAsType(source, R.id.recycleEmptypage, "field 'recycleEmptypage'", RecycleviewEmptypage.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleEmptypage = null;
    target.swipeTarget = null;
    target.titleBar = null;

    this.target = null;
  }
}
