/*
 * Binds the target's calendar field to the ViewPager with id calendar inside the given source
 * view, and unbind releases it again. The constructor fails through Utils.findRequiredViewAsType
 * when that view is absent or of another type. unbind clears target on its first call, so a second
 * call throws.
 */
package com.solrolor.hopeartsschool.widget.calendarview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import android.support.v4.view.ViewPager;

public class CalendarContainer_ViewBinding<T extends CalendarContainer> implements Unbinder {
  protected T target;

  @UiThread
  public CalendarContainer_ViewBinding(final T target, View source) {
    this.target = target;

    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.calendar = null;

    this.target = null;
  }
}
