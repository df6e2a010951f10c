package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.fragment.ConversationFragmentEx;
import com.solrolor.hopeartsschool.ui.message.presenter.ConversationPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ConversationView;
import com.solrolor.hopeartsschool.ui.message.view.ISendMessage;
import com.solrolor.hopeartsschool.utils.RongUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.Locale;

public class ConversationActivity extends BaseActivity<ConversationView, ConversationPresenter> implements ConversationView, ISendMessage {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String toUserId, toUserName, toUserAvatar;
    private String title;//聊天标题
    private User user;
    /**
     * Stays false until sendComplete runs; after that, sendMessage returns at once, so no more
     * contact-adding requests are sent.
     */
    private boolean messageSended = false;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, ConversationActivity.class);
    }

    @Override
    protected ConversationPresenter createPresenterInstance() {
        return new ConversationPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Held for sendMessage, which needs the current user's id.
        user = UserInfoManager.getUser();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        mTargetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");
        // Locale.US keeps the upper-casing independent of the device language, so a segment such
        // as "private" always becomes PRIVATE; valueOf throws IllegalArgumentException for a name
        // that is not a ConversationType.
        mConversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.US));
        titleBar.setCenterTitle(title);
        //刷新用户和群组信息
        Bundle bundle = intent.getExtras();
        // Callers in this package pass either friend_id/friend_name/friend_avatar (a member tap in
        // GroupSettingActivity) or a "group" parcelable (GroupListActivity); without extras no
        // cache is refreshed here.
        if (bundle != null) {
            if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
                toUserId = bundle.getString("friend_id");
                toUserName = bundle.getString("friend_name");
                toUserAvatar = bundle.getString("friend_avatar");
                //更新当前会话的聊天对象信息缓存
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(toUserId, RongUtils.getDefaultName(toUserName, ""),
                        Uri.parse(RongUtils.getDefaultAvatar(toUserAvatar))));
            } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
                // Calls the presenter's syn with the group id and title before the group cache
                // entry is refreshed from the parcel.
                _presenter.syn(mTargetId, title);
                Group group = bundle.getParcelable("group");
                if (group != null) {
                    RongIM.getInstance().refreshGroupInfoCache(new io.rong.imlib.model.Group(group.id, group.group_name, Uri.parse(group.getGroup_avatar())));
                }
            }
        }
        // The second right button is shown only for private chats and hidden for groups; any other
        // type keeps the layout's default visibility.
        if (Conversation.ConversationType.PRIVATE.equals(mConversationType)) {
            titleBar.getRightImgButton2().setVisibility(View.VISIBLE);
        } else if (Conversation.ConversationType.GROUP.equals(mConversationType)) {
            titleBar.getRightImgButton2().setVisibility(View.GONE);
        }
        ConversationFragmentEx fragment = new ConversationFragmentEx();
        fragment.setMessageCallback(this);
        Uri uri = Uri.parse("rong://" + this.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.rong_content, fragment);
        // Lets the fragment be added even if the activity state was already saved, at the cost of
        // that change not surviving a state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On a finger lift while some view has focus, hides the soft keyboard and returns whether
        // it was hidden; all other events go to the default handling.
        if (getCurrentFocus() != null
                && event.getAction() == MotionEvent.ACTION_UP)
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        else
            return super.onTouchEvent(event);
    }

    /**
     * 右侧按钮的点击事件 {@link #titleBar}
     */
    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        //聊天设置：私聊，群组
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            // Both settings screens get the target id from the URI; types other than PRIVATE and
            // GROUP do nothing.
            FriendSettingActivity.startFrom(this, mTargetId);
        } else if (mConversationType.equals(Conversation.ConversationType.GROUP)) {
            GroupSettingActivity.startFrom(this, mTargetId);
        }
    }

    /**
     * 第二个按钮的点击事件
     */
    @Override
    public void onRightImgButton2Click(View view) {
        // Only defers to the base class; no extra action for this screen.
        super.onRightImgButton2Click(view);
    }

    @Override
    public void sendMessage() {
        if (messageSended) {
            // A completed request is not repeated.
            return;
        }
        if (Conversation.ConversationType.GROUP.equals(mConversationType)) {
            // Group chats never add a contact; only other conversation types reach the presenter
            // call.
            return;
        }
        // Uses the friend fields read from extras, falling back to the URI target id and title
        // if the chat was opened without a bundle.
        _presenter.addMyAcquaintances(user.getId(), toUserId != null ? toUserId : mTargetId, "RC:TxtMsg",
                toUserName != null ? toUserName : title, toUserAvatar);//添加到通讯录
    }

    @Override
    public void sendComplete() {
        // From here on, sendMessage returns without calling the presenter.
        messageSended = true;
    }

    @Override
    protected int getLayoutId() {
        // This layout must provide the rong_content container that initView adds the fragment to.
        return R.layout.activity_conversation;
    }
}
