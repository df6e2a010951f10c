/*
 * Builds the resource management screen from one server response. On creation it asks the
 * presenter for the current employee's resources. initCrmResource then turns each result group
 * into a titled section with its own two-column grid of items. No request is sent when no user is
 * available.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CRMAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceManagePresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceManageView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class ResourceManageActivity extends BaseActivity<ResourceManageView, ResourceManagePresenter> implements ResourceManageView {

    @BindView(R.id.ll_resource)
    LinearLayout llResource;
    private User user;
    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launch((Activity) context, ResourceManageActivity.class);
    }

    @Override
    protected ResourceManagePresenter createPresenterInstance() {
        return new ResourceManagePresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // With no user the request is skipped, so no sections are built from this path.
        if (user != null){
            _presenter.getResources(user.getEmployee_id());
        }
    }

    @Override
    public void initCrmResource(ResourceManageResponse response) {
        // Old sections are removed first, so a repeated response replaces the sections instead of
        // adding duplicates below them.
        llResource.removeAllViews();
        for (ResourceManageResponse.ResultBean result:response.result){
            // Inflating with a null parent means the layout_* attributes on include_crm's root are
            // not applied when it is added to llResource.
            View view = LayoutInflater.from(visitActivity()).inflate(R.layout.include_crm, null);
            RecyclerView rvResource = (RecyclerView) view.findViewById(R.id.rv_resource);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvTitle.setText(result.title);
            // Each section gets its own adapter and grid. For example, a group of 5 items fills
            // three rows, with one item in the last row.
            rvResource.setLayoutManager(new GridLayoutManager(visitActivity(),2));
            CRMAdapter crmAdapter = new CRMAdapter(visitActivity());
            crmAdapter.addData(result.data);
            rvResource.setAdapter(crmAdapter);
            llResource.addView(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_manage;
    }
}
