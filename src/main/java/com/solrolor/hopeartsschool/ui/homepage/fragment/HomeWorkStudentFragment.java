/*
 * Shows, in a four-column grid, the students of one homework that fall into one status group, such
 * as reviewed or not submitted. onCreate reads the Type and homework id from the arguments.
 * onViewCreated then builds the adapter with them and asks the presenter for the students. The
 * presenter replies through setStudents or displayEmptyPage. The same load is repeated from the
 * empty page's refresh action, from refreshVIew, and after an OK result for the review request
 * code.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkStudentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkStudentPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkStudentView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class HomeWorkStudentFragment extends BaseFragment<HomeWorkStudentView, HomeWorkStudentPresenter> implements HomeWorkStudentView {


    /**
     * Bundle keys used by newInstance and read back in onCreate.
     */
    private static final String TYPE = "type";
    private static final String HOME_WORK_ID = "homeWorkId";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    HomeWorkStudentAdapter mAdapter;
    Type type;
    /**
     * Request code, 16, that onActivityResult treats as "a student was reviewed, reload the list".
     */
    public static final int DIANPING_STUDENT_REFREASH=0x10;
    private String homeWorkId;
    private String displayEmptyTip;
    /**
     * Set in onViewCreated before any presenter call, because every load passes its employee and
     * merchant ids.
     */
    private User user;

    @Override
    public void setStudents(List<GetHomeWorkStudentListResponse.Result.Data> list) {
        // Hides the empty page before the adapter receives the new list, so an earlier error or
        // no-data state does not stay on top.
        emptyPage.setVisibility(View.GONE);
        mAdapter.refresh(list);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        if (empty==EmptyPageLayout.libNetworkError){
            emptyPage.setEmptyType(empty);
        }else if (empty==Configer.emptyData){
            emptyPage.setEmptyType(empty,"暂无数据");
        }
    }

    @Override
    protected HomeWorkStudentPresenter createPresenterInstance() {
        return new HomeWorkStudentPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user is read first because initViews calls the presenter with its ids.
        user = UserInfoManager.getUser();
        // Runs after onCreate, so the adapter receives the type and homework id already read from
        // the arguments.
        initRecycleView();
        initViews();


    }

    private void initRecycleView() {
        mAdapter = new HomeWorkStudentAdapter(visitActivity(), type, homeWorkId);
        // Four students per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void refreshVIew() {
       _presenter.onLoadStudents(type,homeWorkId,user.getEmployee_id(),user.getMerchantId());
    }

    private void initViews() {
        _presenter.onLoadStudents(type,homeWorkId,user.getEmployee_id(),user.getMerchantId());
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.onLoadStudents(type,homeWorkId,user.getEmployee_id(),user.getMerchantId());
            }
        });
    }

    /**
     * Both values go into the arguments Bundle so onCreate can restore them. The String id is
     * stored as Serializable and read back with getString.
     */
    public static HomeWorkStudentFragment newInstance(Type type, String homeWorkId) {
        HomeWorkStudentFragment fragment = new HomeWorkStudentFragment();
        Bundle args = new Bundle();
        args.putSerializable(TYPE, type);
        args.putSerializable(HOME_WORK_ID, homeWorkId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a tip from the type's display name, e.g. Tijiao gives "暂无" + "已提交" + "作业的学生". A null
     * type would throw here.
     */
    private String getEmptyTip() {
       displayEmptyTip = "暂无" +
                type.getName()+
                "作业的学生";
       return  displayEmptyTip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = (Type) getArguments().getSerializable(TYPE);
            homeWorkId = getArguments().getString(HOME_WORK_ID);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result is ignored, so a cancelled review screen triggers no reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case DIANPING_STUDENT_REFREASH:
                // The presenter may be absent at this point, and the reload is skipped in that
                // case.
                if (_presenter != null) {
                    _presenter.onLoadStudents(type, homeWorkId,user.getEmployee_id(),user.getMerchantId());
                }
                break;

        }
    }

    public enum Type {
        /**
         * Each status group pairs a status code, returned by getN, with a display name. WeiTijiao
         * and WeiWanCheng share code "1" and differ only by name.
         */
        DianPing("3", "已点评"), Tijiao("4", "已提交"), WeiTijiao("1", "未提交"), WeiWanCheng("1", "未完成");

        public String getN() {
            return status;
        }

        String status;
        String name;

        public String getName() {
            return name;
        }

        Type(String d, String name) {
            status = d;
            this.name = name;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_work_student;
    }

}
