/*
 * Shows one level of an organization tree: the sub-departments and the people of a single
 * department, in a vertical list. A caller uses startFrom, which posts the department as a sticky
 * bus event and launches the activity with the title in its extras. inputData stores a department.
 * onViewCreated sets the title and builds the list, then shows the stored department or, if none
 * was stored, asks the presenter to fetch one. Tapping a sub-department opens another instance of
 * this screen for it, and tapping a person opens a private RongIM chat.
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
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.event.OrganizationEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.message.adapter.OrganizationAdapter;
import com.solrolor.hopeartsschool.ui.message.adapter.RecyclerViewItemClickListener;
import com.solrolor.hopeartsschool.ui.message.presenter.OrganizationPresenter;
import com.solrolor.hopeartsschool.ui.message.view.OrganizationView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseActivity<OrganizationView, OrganizationPresenter> implements
        OrganizationView, RecyclerViewItemClickListener {

    @BindView(R.id.rv_organization)
    RecyclerView rvOrganization;
    private OrganizationAdapter adapter;
    private GetOrganizationResponse.ResultBean.DataBean dataBean;

    /**
     * The department travels in the sticky RxBus event, and the Bundle carries only the title. The
     * context is cast to Activity, so passing any other kind of context throws ClassCastException.
     */
    public static void startFrom(Context context, GetOrganizationResponse.ResultBean.DataBean dataBean, String
            title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        OrganizationEvent obj = new OrganizationEvent(dataBean);
        RxBus.getInstance().postSticky(obj);
        LauncherManager.getLauncher().launch((Activity) context, OrganizationActivity.class, bundle);
    }

    @Override
    protected OrganizationPresenter createPresenterInstance() {
        return new OrganizationPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getExtras is null when the activity is started without extras, so it must be launched
        // with a Bundle like the one startFrom builds.
        String title = getIntent().getExtras().getString("title");
        titleBar.setCenterTitle(title);
        // initView must run before initData, because initData and refreshMembers both write to the
        // adapter that initView creates.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // dataBean is set only through inputData. While it is still null, the presenter is asked
        // for an organization with an empty string as its argument.
        if (dataBean == null) {
            _presenter.getOrganization("");
        } else {
            // The adapter reads only the first element of its list, so the single department is
            // wrapped in a one-item list.
            List<GetOrganizationResponse.ResultBean.DataBean> list = new ArrayList<>();
            list.add(dataBean);
            adapter.updateItems(list);
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity(),
                LinearLayoutManager.VERTICAL, false);
        rvOrganization.setLayoutManager(layoutManager);
        adapter = new OrganizationAdapter(visitActivity());
        rvOrganization.setHasFixedSize(true);
        rvOrganization.setAdapter(adapter);
        adapter.setItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization;
    }

    @Override
    public void onItemClick(View view, Object item, int position, int itemType) {
        // itemType comes from OrganizationAdapter: 0 for a sub-department row and 1 for a person
        // row. Any other value is ignored.
        if (itemType == 0) {
            //子部门列表
            GetOrganizationResponse.ResultBean.DataBean sublistBean = (GetOrganizationResponse.ResultBean.DataBean) item;
            // The sub-department's name becomes the title of the next screen, so each step down
            // the tree starts a new activity on top of this one.
            startFrom(this, sublistBean, sublistBean.name);
        } else if (itemType == 1) {
            //人员列表
            Friend friend = (Friend) item;
            Bundle bundle = new Bundle();
            // The friend's id is also used as the target id of the private conversation started
            // below.
            bundle.putString("friend_id", friend.getId());
            bundle.putString("friend_name", friend.getName());
            bundle.putString("friend_avatar", friend.getPortraitUri());

            RongIM.getInstance().startConversation(visitActivity(), Conversation.ConversationType.PRIVATE, friend
                    .getId(), friend.getName(), bundle);
        }
    }

    @Override
    public void refreshMembers(GetOrganizationResponse.ResultBean.DataBean dataBean) {
        // Replaces everything in the adapter with just this department, wrapped in a list because
        // the adapter uses only item 0.
        List<GetOrganizationResponse.ResultBean.DataBean> data = new ArrayList<>();
        data.add(dataBean);
        adapter.updateItems(data);
    }

    /**
     * 表示从上一界面传进来的数据
     *
     * @param dataBean
     */
    @Override
    public void inputData(GetOrganizationResponse.ResultBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
