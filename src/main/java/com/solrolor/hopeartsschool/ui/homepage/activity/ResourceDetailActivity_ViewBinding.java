/*
 * Binds views from a ResourceDetailActivity layout into the activity's fields, sends clicks on two
 * image views to its onViewClicked method, and undoes all of this in unbind. The constructor looks
 * up each view by id under the source view. The two clickable views are kept in private fields so
 * that unbind can detach their listeners. unbind is meant to run once after construction, because
 * a second call finds target null and throws.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.solrolor.hopeartsschool.R;

public class ResourceDetailActivity_ViewBinding<T extends ResourceDetailActivity> implements Unbinder {
  /**
   * This is held so unbind can null out the activity's view fields, and it is cleared last to mark
   * the bindings as gone.
   */
  protected T target;

  /**
   * Holds the R.id.iv_phone view so unbind can remove its click listener.
   */
  private View view2131296623;

  /**
   * Holds the R.id.iv_add_record view for the same reason.
   */
  private View view2131296606;

  @UiThread
  public ResourceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another class, and the
    // quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_subName, "field 'tvSubName'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.vpPhoneInfo = Utils.findRequiredViewAsType(source, R.id.vp_phone_info, "field 'vpPhoneInfo'", ViewPager.class);
    target.fiPhoneInfo = Utils.findRequiredViewAsType(source, R.id.fi_phoneInfo, "field 'fiPhoneInfo'", FixedIndicatorView.class);
    target.fmPhoneInfo = Utils.findRequiredViewAsType(source, R.id.fm_phone_info, "field 'fmPhoneInfo'", FrameLayout.class);
    target.llInformationStatus = Utils.findRequiredViewAsType(source, R.id.ll_information_status, "field 'llInformationStatus'", LinearLayout.class);
    target.fixedIndicatorView = Utils.findRequiredViewAsType(source, R.id.fixedIndicatorView, "field 'fixedIndicatorView'", FixedIndicatorView.class);
    // The lookup is untyped, so bottomDivider is bound as a plain View with no cast check.
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottomDivider, "field 'bottomDivider'");
    target.indicatorPager = Utils.findRequiredViewAsType(source, R.id.indicatorPager, "field 'indicatorPager'", ViewPager.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
    // Both clickable views share one handler, and the clicked view is passed along so
    // onViewClicked receives which one was pressed.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    view2131296623 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession before it forwards a
    // click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_record, "method 'onViewClicked'");
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.ivSex = null;
    target.tvBirthday = null;
    target.ivAvatar = null;
    target.tvSubName = null;
    target.frameLayout = null;
    target.vpPhoneInfo = null;
    target.fiPhoneInfo = null;
    target.fmPhoneInfo = null;
    target.llInformationStatus = null;
    target.fixedIndicatorView = null;
    target.bottomDivider = null;
    target.indicatorPager = null;
    target.pagerContainer = null;
    target.content = null;
    target.scrollview = null;
    target.itemRoot = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views stop
    // referencing the activity.
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    // Nulling target here is what trips the guard on any later unbind call.
    this.target = null;
  }
}
