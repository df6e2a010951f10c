/*
 * Binds seven views of a HomeWorkInfoActivity layout to the activity's fields by id, and clears
 * them again later. The constructor fills every field from the given root view in one pass. unbind
 * nulls the same fields and drops the target, so it can run only once per binding.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class HomeWorkInfoActivity_ViewBinding<T extends HomeWorkInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HomeWorkInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not under source or the view has another class. The quoted
    // string names the field in that error, so every one of these ids must exist in the inflated
    // layout.
    target.homeWorkTitle = Utils.findRequiredViewAsType(source, R.id.home_work_title, "field 'homeWorkTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.keci = Utils.findRequiredViewAsType(source, R.id.keci, "field 'keci'", TextView.class);
    target.homeWorkImage = Utils.findRequiredViewAsType(source, R.id.home_work_image, "field 'homeWorkImage'", RecyclerView.class);
    target.recordReader = Utils.findRequiredViewAsType(source, R.id.recordReader, "field 'recordReader'", RecordReaderVoiceView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.emptyPage, "field 'emptyPage'", EmptyPageLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeWorkTitle = null;
    target.time = null;
    target.keci = null;
    target.homeWorkImage = null;
    target.recordReader = null;
    target.titleBar = null;
    target.emptyPage = null;

    this.target = null;
  }
}
