/*
 * Settings for one private conversation, opened with the other user's id. On creation, the screen
 * shows the name and avatar from the local friend table when a row exists. It then asks RongIM for
 * the conversation and its notification status. The conversation's title and portrait are used
 * only if the local lookup left the name empty, and the two answers set the pin-to-top and
 * do-not-disturb switches. Any later change of either switch is written back through
 * OperationRong.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.dao.FriendDao;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.presenter.FriendSettingPresenter;
import com.solrolor.hopeartsschool.ui.message.view.FriendSettingView;
import com.solrolor.hopeartsschool.utils.OperationRong;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;
import com.solrolor.hopeartsschool.widget.SwitchButton;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 私聊设置：对方的头像和名字（常用联系人里的，没有时用会话的），消息免打扰、置顶
 */
public class FriendSettingActivity extends BaseActivity<FriendSettingView, FriendSettingPresenter> implements
        FriendSettingView, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_avatar)
    SelectableRoundedImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sw_friend_notification)
    SwitchButton swFriendNotification;
    @BindView(R.id.sw_friend_top)
    SwitchButton swFriendTop;
    private String friendId;

    /**
     * The id travels under the "id" key that onViewCreated reads back; context must be an
     * Activity.
     */
    public static void startFrom(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, FriendSettingActivity.class, bundle);
    }

    @Override
    protected FriendSettingPresenter createPresenterInstance() {
        return new FriendSettingPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_setting;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        friendId = getIntent().getStringExtra("id");
        // When no friend row matches, the result is null and the name stays empty, which is what
        // the conversation callback checks for.
        Friend friend = DaoSessionHelper.getDaoSession().getFriendDao().queryBuilder()
                .where(FriendDao.Properties.Id.eq(friendId)).unique();
        if (friend != null) {
            showFriend(friend.getName(), friend.getPortraitUri());
        }
        // Runs asynchronously, after the local lookup above, so the name is already filled
        // whenever a friend row existed.
        RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, friendId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) {
                    return;
                }
                // An empty name means no local friend was found, so the conversation's title and
                // portrait fill in instead.
                if (tvName.getText().length() == 0) {
                    showFriend(conversation.getConversationTitle(), conversation.getPortraitUrl());
                }
                swFriendTop.setChecked(conversation.isTop());
            }

            // On failure nothing changes, and the top switch keeps its layout default.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.PRIVATE, friendId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                // Only DO_NOT_DISTURB turns the switch on; any other status leaves it off.
                swFriendNotification.setChecked(status == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        // Both switches share this activity as their listener, and onCheckedChanged tells them
        // apart by view id.
        swFriendNotification.setOnCheckedChangeListener(this);
        swFriendTop.setOnCheckedChangeListener(this);
    }

    private void showFriend(String name, String avatar) {
        tvName.setText(name);
        // The default head image covers both the loading time and a missing or failed avatar
        // address.
        Glide.with(this).load(avatar).apply(new RequestOptions().placeholder(R.mipmap.ic_circle_head_default)
                .error(R.mipmap.ic_circle_head_default)).into(ivAvatar);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each change is sent at once with the switch's new state, for the private conversation
        // with friendId.
        switch (buttonView.getId()) {
            case R.id.sw_friend_notification:
                OperationRong.setConverstionNotif(visitActivity(), Conversation.ConversationType.PRIVATE, friendId, isChecked);
                break;
            case R.id.sw_friend_top:
                OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.PRIVATE, friendId, isChecked);
                break;
        }
    }
}
