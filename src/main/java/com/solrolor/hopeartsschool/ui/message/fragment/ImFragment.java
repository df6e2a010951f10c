package com.solrolor.hopeartsschool.ui.message.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ContactListActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ConversationRecordActivity;
import com.solrolor.hopeartsschool.ui.message.activity.SystemMessageActivity;
import com.solrolor.hopeartsschool.ui.message.presenter.ImPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ImView;
import com.solrolor.hopeartsschool.utils.SpUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表
 */
public class ImFragment extends BaseFragment<ImView,ImPresenter> implements ImView{
    @BindView(R.id.search) TextView search;
    private User user;
    @BindView(R.id.tv_message_time) TextView tv_message_time;
    @BindView(R.id.tv_message_content) TextView tv_message_content;
    @BindView(R.id.fl_unread_view_left) FrameLayout fl_unread_view_left;
    @BindView(R.id.tv_unread_message) TextView tv_unread_message;
    @BindView(R.id.ll_app_helper) LinearLayout ll_app_helper;
    @BindView(R.id.rl_app_helper) RelativeLayout rl_app_helper;
    private ConversationListFragment conversationListFm;

    public static ImFragment newInstance(){
        return new ImFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    protected ImPresenter createPresenterInstance() {
        return new ImPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
        search.setHint(R.string.message_hint);
        rl_app_helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //清空通知显示的数字
                SystemMessageActivity.startFrom(visitActivity());
                // The badge is hidden and the shared count cleared before the event is posted, so
                // listeners see the count already at zero.
                fl_unread_view_left.setVisibility(View.GONE);
                MessageEvent.clearPushNum();
                RxBus.post(new MessageEvent());
            }
        });
        // The list fragment is added to the child fragment manager, so it lives and dies with this
        // fragment's view.
        conversationListFm = (ConversationListFragment) initConversationListFm();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, conversationListFm);
        // Allowing state loss lets the add go through even if state was already saved; the
        // transaction is then not restored on recreation.
        transaction.commitAllowingStateLoss();
        // Only positive counts show the badge; a null or zero count leaves it in whatever state
        // the layout gives it.
        if (MessageEvent.pushNum != null && MessageEvent.pushNum > 0){
            tv_unread_message.setText(MessageEvent.pushNum.toString());
            fl_unread_view_left.setVisibility(View.VISIBLE);
        }
        // Assumes a logged-in user; a null user from UserInfoManager would throw here.
        _presenter.loadMessage(user.getId());
    }

    private Fragment initConversationListFm(){
        conversationListFm = new ConversationListFragment();
        // The URI tells the list which conversation types to show: "false" keeps each conversation
        // of that type as its own row, while "true" for system messages merges them into one
        // entry.
        Uri uri = Uri.parse("rong://" + visitActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")//设置群组会话不聚合显示
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.APP_PUBLIC_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "true")
                .build();
        conversationListFm.setUri(uri);
        return conversationListFm;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view is null before onViewCreated and after onDestroyView, so visibility is only
        // toggled while a view exists.
        if (getView() != null){
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
        // The bound text views are null before binding and after unbind, so the cached push text
        // is only shown when both exist.
        if (isVisibleToUser && tv_message_content != null && tv_message_time != null){
            tv_message_content.setText(TextUtils.isEmpty(SpUtils.getPushMessageContent()) ? "" : SpUtils.getPushMessageContent());
            tv_message_time.setText(TextUtils.isEmpty(SpUtils.getPushMessageTime()) ? "" : SpUtils.getPushMessageTime());
        }
    }

    @Override
    public void fillMessage(String content, String time) {
        tv_message_content.setText(TextUtils.isEmpty(content) ? "" : content);
        tv_message_time.setText(TextUtils.isEmpty(time) ? "" : time);
        // The raw values, even empty ones, are cached so a later visibility change shows the same
        // text.
        SpUtils.savePushMessageContent(content);
        SpUtils.savePushMessageTime(time);
    }

    @Override
    public void updateUnReadMessage() {
        // A null num means no count has been set yet, and nothing is updated.
        if (MessageEvent.num != null){
            if(MessageEvent.pushNum != null && MessageEvent.pushNum > 0){
                tv_unread_message.setText(MessageEvent.pushNum.toString());
                fl_unread_view_left.setVisibility(View.VISIBLE);
            }
            // The cached text replaces the shown text only while there are unread messages, this
            // view is visible and both cached values are non-empty.
            if (MessageEvent.num > 0 && getView() != null && getView().getVisibility() == View.VISIBLE &&
                    tv_message_content != null && tv_message_time != null && !TextUtils.isEmpty(SpUtils.getPushMessageContent())
                    && !TextUtils.isEmpty(SpUtils.getPushMessageTime())){
                tv_message_content.setText(SpUtils.getPushMessageContent());
                tv_message_time.setText(SpUtils.getPushMessageTime());
            }
        }
    }

    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        ContactListActivity.startFrom(visitActivity());
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    /**
     * 搜索页返回的关键字（请求码、结果码都是 3）：在私聊和群聊的文字消息里查找，结果在聊天记录页显示
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == 3) {
            String keyword = data.getStringExtra("search_result");
            search.setText(keyword);
            RongIMClient.getInstance().searchConversations(keyword,
                    new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP},
                    new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                        @Override
                        public void onSuccess(List<SearchConversationResult> results) {
                            ConversationRecordActivity.startFrom(visitActivity(), new ArrayList<>(results));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
        }
    }
}
