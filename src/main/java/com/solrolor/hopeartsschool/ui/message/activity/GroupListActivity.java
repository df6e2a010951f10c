/*
 * Shows the current user's groups and opens a group chat on tap. onViewCreated sets up the list
 * and asks the presenter for the groups. The reply arrives in refreshGroupList, which replaces the
 * local GroupDao table when the result is not empty and shows the list. Otherwise it shows the
 * empty page. A tap passes the chosen Group parcel along, so the conversation screen can refresh
 * its cached group info.
 */
package com.solrolor.hopeartsschool.ui.message.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.dao.GroupDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.GroupListAdapter;
import com.solrolor.hopeartsschool.ui.message.presenter.GroupListPresenter;
import com.solrolor.hopeartsschool.ui.message.view.GroupListView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class GroupListActivity extends BaseActivity<GroupListView, GroupListPresenter> implements GroupListView, BaseViewHolder.OnItemListener<Group> {

    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.rv_groups)
    RecyclerView rvGroups;
    private GroupListAdapter adapter;
    private User user;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, GroupListActivity.class);
    }

    @Override
    protected GroupListPresenter createPresenterInstance() {
        return new GroupListPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The user id is needed for the group-list request below.
        user = UserInfoManager.getUser();
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false);
        rvGroups.setLayoutManager(layoutManager);
        rvGroups.setHasFixedSize(true);
        // The activity itself is the item listener, so taps arrive in onClick.
        adapter = new GroupListAdapter(visitActivity(), this);
        rvGroups.setAdapter(adapter);
        // The result comes back through refreshGroupList.
        _presenter.getGroupList(user.getId());
    }

    @Override
    public void refreshGroupList(List<Group> groups) {
        if (groups != null && groups.size() > 0) {
            GroupDao groupDao = DaoSessionHelper.getDaoSession().getGroupDao();
            // Clearing first makes the table mirror exactly the latest list, so groups missing
            // from it do not stay stored; the insert runs as one transaction.
            groupDao.deleteAll();
            groupDao.insertInTx(groups);
            rvGroups.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            adapter.refresh(groups);
        } else {
            rvGroups.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            // The message reads "no groups yet".
            emptyPage.setEmptyType(EmptyPageLayout.libEmptyData, "暂无群组");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_list;
    }

    @Override
    public void onClick(View view, Group group, int position) {
        Bundle bundle = new Bundle();
        // ConversationActivity.initView reads this "group" parcelable to refresh the chat kit's
        // group info cache.
        bundle.putParcelable("group", group);
        RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.GROUP, group.id, group.group_name, bundle);
    }
}
