/*
 * Connects ten view fields of HomeWorkContextActivity to the views with matching ids in source,
 * and clears them again. Each lookup goes through Utils.findRequiredViewAsType, which fails if the
 * id is missing from the layout or the view has another type, so the activity's layout must
 * contain all ten. unbind sets every bound field and the stored target to null. A second call
 * finds target null and throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkContextActivity_ViewBinding<T extends HomeWorkContextActivity> implements Unbinder {
  /**
   * Set by the constructor and held only until unbind.
   */
  protected T target;

  @UiThread
  public HomeWorkContextActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description appears only in the error raised when a lookup fails.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView, "field 'indicator'", FixedIndicatorView.class);
    target.indicatorPager = Utils.findRequiredViewAsType(source, R.id.indicatorPager, "field 'indicatorPager'", ViewPager.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.homeWorkTitle = Utils.findRequiredViewAsType(source, R.id.home_work_title, "field 'homeWorkTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.keci = Utils.findRequiredViewAsType(source, R.id.keci, "field 'keci'", TextView.class);
    target.showInfo = Utils.findRequiredViewAsType(source, R.id.show_info, "field 'showInfo'", TextView.class);
    target.homeWorkImage = Utils.findRequiredViewAsType(source, R.id.home_work_image, "field 'homeWorkImage'", RecyclerView.class);
    target.recordReader = Utils.findRequiredViewAsType(source, R.id.recordReader, "field 'recordReader'", RecordReaderVoiceView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second call to unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references lets the views be collected even if the activity object lives on.
    target.indicator = null;
    target.indicatorPager = null;
    target.llContent = null;
    target.homeWorkTitle = null;
    target.time = null;
    target.keci = null;
    target.showInfo = null;
    target.homeWorkImage = null;
    target.recordReader = null;
    target.emptyPage = null;

    this.target = null;
  }
}
