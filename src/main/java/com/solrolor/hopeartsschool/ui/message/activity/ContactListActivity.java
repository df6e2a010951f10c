/*
 * Shows the current user's contacts in a pull-to-refresh list with a header row for groups and
 * organization. A tap on a row opens a private chat, and a long press offers to delete the
 * contact. onViewCreated wires the views and asks the presenter for contacts filtered by the
 * search text; fillContacts, the ContactListView callback, stores the list that the row handlers
 * index into. Search goes through SearchActivity, and a returned result rewrites the search text
 * and reloads. Every list position is offset by one because of the header.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.SearchActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.FriendListAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.ContactListPresenter;
import com.solrolor.hopeartsschool.ui.message.view.ContactListView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.pullrefresh.ClassicLoadMoreFooter;
import com.solrolor.www.lib.widget.pullrefresh.RefreshHeaderView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Implements its own view contract and all three listeners, so the same instance handles header
 * clicks, row taps and long presses.
 */
public class ContactListActivity extends BaseActivity<ContactListView, ContactListPresenter> implements ContactListView, View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    ListView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    ClassicLoadMoreFooter swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Read once in onViewCreated. Its id keys every contact query and delete, and its merchant
     * fields drive the header rows.
     */
    private User user;
    /**
     * Built on the first long press and reused for every later one.
     */
    private SimpleTipDialog simpleTipDialog;
    // list position of the item the delete dialog was last opened for
    private int longClickPosition;
    private View mHeadView;
    private TextView tv_organization;
    private LinearLayout ll_tip;
    private FriendListAdapter mFriendListAdapter;
    /**
     * Null until fillContacts runs; both row handlers check this before indexing.
     */
    private List<Friend> friends;

    /**
     * The context must be an Activity, because it is cast before launching.
     */
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch(((Activity) context), ContactListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    protected ContactListPresenter createPresenterInstance() {
        return new ContactListPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        search.setHint(R.string.contact_hint);
        // Load-more is off, so only a pull-down refresh triggers a reload.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        mHeadView = LayoutInflater.from(visitActivity()).inflate(R.layout.item_contact_list_header, null);
        RelativeLayout rl_groups = (RelativeLayout) mHeadView.findViewById(R.id.rl_groups);
        RelativeLayout rl_organization = (RelativeLayout) mHeadView.findViewById(R.id.rl_organization);
        ll_tip = (LinearLayout) mHeadView.findViewById(R.id.ll_tip);
        tv_organization = (TextView) mHeadView.findViewById(R.id.tv_organization);
        tv_organization.setText(user.getMerchantName());
        rl_groups.setOnClickListener(this);
        rl_organization.setOnClickListener(this);
        // The header is added before setAdapter, an order older ListView versions require. It
        // takes position 0, so friend k sits at position k+1.
        swipeTarget.addHeaderView(mHeadView);
        // Starts with no data; fillContacts supplies the list later.
        mFriendListAdapter = new FriendListAdapter(visitActivity(), null);
        swipeTarget.setAdapter(mFriendListAdapter);
        swipeTarget.setOnItemClickListener(this);
        swipeTarget.setOnItemLongClickListener(this);
        // A pull-down re-runs the same query with whatever the search field shows at that moment.
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                _presenter.getMyContacts(user.getId(), search.getText().toString());
            }
        });
        // Initial load, filtered by the current search text.
        _presenter.getMyContacts(user.getId(), search.getText().toString());
    }

    @Override
    public void onClick(View view) {
        // Both header rows need a non-empty merchant id; without one, only a short toast appears
        // and nothing opens.
        switch (view.getId()) {
            case R.id.rl_groups:
                if (!TextUtils.isEmpty(user.getMerchantId())) {
                    GroupListActivity.startFrom(visitActivity());
                } else {
                    TipToast.shortTip("您尚未加入机构");
                }
                break;
            case R.id.rl_organization:
                if (!TextUtils.isEmpty(user.getMerchantId())) {
                    // Passes the organization name shown in the header, which onViewCreated took
                    // from the user.
                    OrganizationActivity.startFrom(visitActivity(),null,tv_organization.getText().toString());
                } else {
                    TipToast.shortTip("您尚未加入任何机构");
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Subtracting 1 skips the header. A tap on the header, or before the first fillContacts,
        // is ignored.
        if (friends == null || i < 1) {
            return;
        }
        Friend friend = friends.get(i - 1);
        // The id, name and avatar URI go in the extras bundle, alongside the id and name that are
        // also passed as direct arguments.
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", friend.getId());
        bundle.putString("friend_name", friend.getName());
        bundle.putString("friend_avatar", friend.getPortraitUri());
        // Opens a one-to-one RongIM conversation with the friend's id as its target.
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, friend.getId(), friend.getName(), bundle);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Same guard as onItemClick. Returning false leaves the press unconsumed when there is
        // nothing to delete.
        if (friends == null || i < 1) {
            return false;
        }
        // Saved in a field because the dialog is built only once, so its button must read the
        // latest position rather than the one at creation. For example, a long press at position 4
        // followed by confirming deletes friends.get(3).
        longClickPosition = i;
        if (simpleTipDialog == null) {
            simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity())
                    .tipMsg("是否删除该常用联系人")
                    .rightButtonText("是")
                    .leftButtonText("否")
                    .delegate(new SimpleTipDialog.SimpleRightClickDelegate() {
                        @Override
                        public void onRightClick(DialogInterface dialog) {
                            // Both friends and longClickPosition are read when the button is
                            // pressed, so the index applies to the list held at that moment.
                            _presenter.deleteFriend(user.getId(), friends.get(longClickPosition - 1).getId());
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        simpleTipDialog.show();
        // Returning true consumes the long press, so the normal click handling does not run.
        return true;
    }

    @Override
    public void fillContacts(List<Friend> friends) {
        // Stored for the row handlers, which index it with position minus one, and passed to the
        // adapter for display.
        this.friends = friends;
        mFriendListAdapter.updateListView(this.friends);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        // Opens the search screen pre-filled with the current search text.
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request code and the result code are 3; any other result leaves
        // the list as it is.
        if (requestCode == 3 && resultCode == 3) {
            String name = data.getStringExtra("search_result");
            // Writing the result into the field also makes later pull-down refreshes use it as the
            // filter, since they read the field.
            search.setText(name);
            _presenter.getMyContacts(user.getId(), name);
        }
    }
}
