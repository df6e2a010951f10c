/*
 * Fills the friend-settings screen's avatar, name and two switch fields from the inflated view by
 * id. unbind nulls them and the target reference, so the views are released. Calling unbind twice
 * throws IllegalStateException.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;
import com.solrolor.hopeartsschool.widget.SwitchButton;

public class FriendSettingActivity_ViewBinding<T extends FriendSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FriendSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to exist with the given class; otherwise it fails with a message
    // naming the field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SelectableRoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.swFriendNotification = Utils.findRequiredViewAsType(source, R.id.sw_friend_notification, "field 'swFriendNotification'", SwitchButton.class);
    target.swFriendTop = Utils.findRequiredViewAsType(source, R.id.sw_friend_top, "field 'swFriendTop'", SwitchButton.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAvatar = null;
    target.tvName = null;
    target.swFriendNotification = null;
    target.swFriendTop = null;

    // Clearing the target is what makes a later unbind call throw.
    this.target = null;
  }
}
