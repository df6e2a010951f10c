/*
 * Connects MainActivity to its inflated layout. The constructor looks up each view by id, stores
 * it in the activity's package-visible fields, and sets click listeners that call onMineClick for
 * the avatar, name, phone and settings views and onTabClick for the four tabs. The views carrying
 * listeners are also kept here so that unbind can detach them later. unbind reverses everything
 * and may run only once; after it the activity's view fields are null, so nothing may touch them.
 */
package com.solrolor.hopeartsschool.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, and the guard in unbind checks
   * exactly that.
   */
  protected T target;

  /**
   * These view fields are kept only so unbind can remove their click listeners; the settings view
   * and the tabs have no field on the activity, so this binding holds their only reference.
   */
  private View viewIvAvatar;

  private View viewTvUserName;

  private View viewTvUserPhone;

  private View viewTvSettings;

  private View viewTvTabWork;

  private View viewTvTabData;

  private View viewFlTabMessage;

  private View viewTvTabMine;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    View view;
    // The avatar is both a field and a click target, so it is found once as a plain view and then
    // cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onMineClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not open the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onMineClick'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    viewTvUserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onMineClick'");
    target.tvUserPhone = Utils.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    viewTvUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick(p0);
      }
    });
    // Settings has no field on the activity and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_settings, "method 'onMineClick'");
    viewTvSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMineClick(p0);
      }
    });
    // Each tab passes its own view to onTabClick, which uses that view's id as the fragment tag
    // and compares the view with the children of ll_tabs.
    view = Utils.findRequiredView(source, R.id.tv_tab_work, "method 'onTabClick'");
    viewTvTabWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_data, "method 'onTabClick'");
    viewTvTabData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_message, "method 'onTabClick'");
    viewFlTabMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine, "method 'onTabClick'");
    viewTvTabMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call cleared target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMessageCount = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.ivAvatar = null;
    target.llTabs = null;
    target.llMine = null;

    // Listeners are removed before the stored views are dropped, so a late click cannot call into
    // the released activity.
    viewTvTabWork.setOnClickListener(null);
    viewTvTabWork = null;
    viewTvTabData.setOnClickListener(null);
    viewTvTabData = null;
    viewFlTabMessage.setOnClickListener(null);
    viewFlTabMessage = null;
    viewTvTabMine.setOnClickListener(null);
    viewTvTabMine = null;

    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewTvUserName.setOnClickListener(null);
    viewTvUserName = null;
    viewTvUserPhone.setOnClickListener(null);
    viewTvUserPhone = null;
    viewTvSettings.setOnClickListener(null);
    viewTvSettings = null;

    this.target = null;
  }
}
