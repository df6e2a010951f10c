/*
 * Settings screen for one group, identified by the id passed to startFrom under "id". The calls
 * run in a chain. onViewCreated builds the views and asks the presenter for the group info.
 * refreshGroupInfo fills the header, loads the switch states and requests the members.
 * refreshGroupMember then fills the member list and the count. The header is inflated by hand and
 * given to the member adapter as its header row. Switch changes go straight to OperationRong.
 * Tapping a member opens a private chat, with friend_* extras that ConversationActivity reads.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.GroupMembersAdapter;
import com.solrolor.hopeartsschool.ui.message.adapter.RecyclerViewItemClickListener;
import com.solrolor.hopeartsschool.ui.message.presenter.GroupSettingPresenter;
import com.solrolor.hopeartsschool.ui.message.view.GroupSettingView;
import com.solrolor.hopeartsschool.utils.OperationRong;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SwitchButton;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupSettingActivity extends BaseActivity<GroupSettingView, GroupSettingPresenter> implements GroupSettingView, CompoundButton.OnCheckedChangeListener, RecyclerViewItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    /**
     * These header views live in the hand-inflated headView, so they are found with findViewById
     * rather than bound by id.
     */
    private ImageView iv_avatar;
    private TextView tv_group_name, tv_group_created, tv_member_count;
    private SwitchButton sw_group_notification, sw_group_top;
    private View headView;
    private GroupMembersAdapter adapter;
    private String groupId;
    private User user;

    public static void startFrom(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, GroupSettingActivity.class, bundle);
    }

    @Override
    protected GroupSettingPresenter createPresenterInstance() {
        return new GroupSettingPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Same key that startFrom writes.
        groupId = getIntent().getStringExtra("id");
        initView();
        // initView must run first so the header views exist when refreshGroupInfo arrives.
        _presenter.getGroupInfo(user.getId(), groupId);
    }

    private void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvMembers.setLayoutManager(layoutManager);
        //head
        headView = LayoutInflater.from(visitActivity()).inflate(R.layout.header_group_setting, null);
        iv_avatar = (ImageView) headView.findViewById(R.id.iv_avatar);
        tv_group_name = (TextView) headView.findViewById(R.id.tv_group_name);
        tv_group_created = (TextView) headView.findViewById(R.id.tv_group_created);
        tv_member_count = (TextView) headView.findViewById(R.id.tv_member_count);
        sw_group_notification = (SwitchButton) headView.findViewById(R.id.sw_group_notification);
        sw_group_top = (SwitchButton) headView.findViewById(R.id.sw_group_top);
        // One listener serves both switches; onCheckedChanged tells them apart by view id.
        sw_group_notification.setOnCheckedChangeListener(this);
        sw_group_top.setOnCheckedChangeListener(this);

        adapter = new GroupMembersAdapter(visitActivity());
        adapter.setHeadView(headView);
        rvMembers.setHasFixedSize(true);
        rvMembers.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    private void initSwitchButtonStatus() {
        // Asynchronous lookup; a null conversation, for example when no local conversation exists
        // yet, leaves the top switch unchanged, and errors likewise leave it as it is.
        RongIM.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null) {
                    return;
                }
                sw_group_top.setChecked(conversation.isTop());
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
        RongIM.getInstance().getConversationNotificationStatus(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // Checked means muted: DO_NOT_DISTURB turns the switch on, matching
                // onCheckedChanged, which passes isChecked to the notification setter.
                if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    sw_group_notification.setChecked(true);
                } else {
                    sw_group_notification.setChecked(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void refreshGroupInfo(GetGroupListResponse.ResultBean bean) {
        // The same group header image serves as both placeholder and load-error image.
        Glide.with(visitActivity()).load(bean.group_avatar).apply(new RequestOptions().placeholder(R.mipmap.irc_group_header_bg).error(R.mipmap.irc_group_header_bg)).into(iv_avatar);
        tv_group_name.setText(bean.group_name);
        // Prefix reads "Created on ".
        tv_group_created.setText("创建于 " + bean.created);
        // Switch states are loaded only once the group info has arrived.
        initSwitchButtonStatus();
        // Members are requested by the id in the response, not by groupId from the intent.
        _presenter.getGroupUser(bean.id);
    }

    @Override
    public void refreshGroupMember(List<QueryGroupUserResponse.ResultBean> resultList) {
        // Concatenating with "" turns the count into text; setText with a plain int would be
        // treated as a string resource id.
        tv_member_count.setText("" + resultList.size());
        adapter.updateItems(resultList);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each switch writes its new state for this group at once; there is no separate save step.
        switch (buttonView.getId()) {
            case R.id.sw_group_notification:
                OperationRong.setConverstionNotif(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
                break;
            case R.id.sw_group_top:
                OperationRong.setConversationTop(visitActivity(), Conversation.ConversationType.GROUP, groupId, isChecked);
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object object, int position, int pos) {
        // The adapter must deliver a QueryGroupUserResponse.ResultBean here, or the cast throws
        // ClassCastException.
        QueryGroupUserResponse.ResultBean resultBean = (QueryGroupUserResponse.ResultBean) object;
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", resultBean.user_id);
        bundle.putString("friend_name", resultBean.user_name);
        bundle.putString("friend_avatar", resultBean.user_avatar);
        // The bundle keys match those ConversationActivity reads for a PRIVATE chat, so the
        // partner's name and avatar are cached when the chat opens.
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, resultBean.user_id, resultBean.user_name, bundle);
    }
}
