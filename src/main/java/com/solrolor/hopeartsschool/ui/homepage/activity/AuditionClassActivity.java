/*
 * Lists audition classes in a paged, pull-to-refresh list and returns one chosen lesson to the
 * activity that started this one. The presenter loads pages and reports back through setData,
 * refreshCompleted, loadMoreCompleted and displayEmptyPage. The two toolbar buttons open a filter
 * screen (request 4) and a search screen (request 3), and their results are merged into one
 * parameter set before the list reloads. A row action either fetches a lesson list, shown in a
 * bottom popup, or fetches the most recent lesson directly. Both paths end in confirmSelect, which
 * sets result code 6 with the lesson and class name and finishes.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.AuditionClassAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AuditionClassPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionClassView;
import com.solrolor.hopeartsschool.widget.popupwindow.AuditionLessonListPop;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class AuditionClassActivity extends BaseActivity<AuditionClassView, AuditionClassPresenter> implements AuditionClassView, AuditionClassAdapter.IAuditionOperateListener {


    @BindView(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;

    /**
     * Current filter ids and the last search text. Both the filter and the search results send all
     * of these to the presenter, so a change of one kind keeps the other.
     */
    private String campus, branch, subject1, subject2, lessonType, suitGrade, searchHistory;
    private String displayEmptyTip;
    AuditionClassAdapter mAdapter;
    private AuditionLessonListPop selectPop;
    // 当前弹窗对应的班级名称
    private String selectPopName;

    @BindView(R.id.ll_container)
    LinearLayout llPopContainer;

    /**
     * The context must be an Activity because of the cast; request code 6 matches the result code
     * confirmSelect sets.
     */
    public static void startFrom(Context context){
        LauncherManager.getLauncher().launchForResult((Activity) context,AuditionClassActivity.class,6);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audition_class;
    }

    @Override
    protected AuditionClassPresenter createPresenterInstance() {
        return new AuditionClassPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Called at creation on the filter screen's static state; that class's static lists are
        // what onActivityResult reads after request 4.
        AuditionLessonFilterActivity.cleanData();
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty type) {
                //空页面
                if (mAdapter!=null) {
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recycleview) {
                initRecycleView(recycleview);
            }


            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {

                _presenter.loadMore();

            }

            @Override
            public void onRefresh() {

                _presenter.refreshLast();
            }
        });
    }


    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();

    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty type) {

        // Only the empty-data type gets the no-data tip text; every other type passes a null tip.
        if (type.equals(Configer.emptyData)){
            recycleEmptypage.displayEmptyPage(type,getEmptyTip(),false);
        }else{
            recycleEmptypage.displayEmptyPage(type,null,false);
        }

    }

    @Override
    public void setData(List<GetAuditionClassResponse.ResultBean.DataBean> datas, boolean isRefreshLast) {

        // reset runs before the data is applied. A last-page refresh replaces the rows and a
        // load-more appends them, and mAdapter must already have been created by initRecycleView.
        recycleEmptypage.reset();
        if (isRefreshLast){
            mAdapter.refresh(datas);
        }else{
            mAdapter.addData(datas);
        }

    }

    private void initRecycleView(RecyclerView recycleview) {
        mAdapter = new AuditionClassAdapter(visitActivity(), new BaseViewHolder.OnItemListener<GetAuditionClassResponse.ResultBean.DataBean>() {
            // Row taps do nothing; row actions arrive through the IAuditionOperateListener
            // methods, passed in as this.
            @Override
            public void onClick(View v, GetAuditionClassResponse.ResultBean.DataBean role, int position) {


            }
        },this);
        recycleview.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recycleview.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        // Stores the tip in displayEmptyTip as well as returning it.
        displayEmptyTip = getString (R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);

        // Passes the current filter ids so the filter screen opens with them.
        AuditionLessonFilterActivity.startFrom(visitActivity(), campus, branch, subject1, subject2, lessonType, suitGrade);
    }

    @Override
    public void onRightImgButton2Click(View v) {
        super.onRightImgButton2Click(v);

        // Passes the last search text to the search screen.
        SearchActivity.startFrom(visitActivity(),searchHistory);
    }

    @Override
    public void selectCourseTime(String lessonId, String goodsId) {
        _presenter.getAuditionLesson(lessonId,goodsId);
    }

    @Override
    public void selectRecentlyCourse(String lessonId, String goodsId) {
        _presenter.getRecentlyLesson(lessonId,goodsId);
    }

    @Override
    public void initAuditionLesson(List<GetAuditionLessonResponse.ResultBean.DataBean> auditionLesson, String name) {

        showSelectPop(auditionLesson,name);

    }

    @Override
    public void initRecentlyLesson(GetAuditionLessonResponse.ResultBean.DataBean recentlyLesson, String name) {

        confirmSelect(recentlyLesson,name);
    }

    private void showSelectPop(final List<GetAuditionLessonResponse.ResultBean.DataBean> auditionLesson, final String name) {

        selectPopName = name;
        // The popup is built once and then reused. Its callback is bound only at creation, so it
        // reads the selectPopName field, which each call updates, rather than the name from the
        // first call.
        if (selectPop == null) {
            selectPop = new AuditionLessonListPop(this, auditionLesson);
            selectPop.setOutsideTouchable(true);
            selectPop.setSelectCallback(new AuditionLessonListPop.AuditionSelectCallback() {
                @Override
                public void select(GetAuditionLessonResponse.ResultBean.DataBean dataBean) {
                    confirmSelect(dataBean, selectPopName);
                }
            });
        } else {
            selectPop.refreshList(auditionLesson);

        }
        // Shown at the bottom of the container each time, whether the popup is new or reused.
        selectPop.showAtLocation(llPopContainer, Gravity.BOTTOM, 0, 0);


    }


    private void confirmSelect(GetAuditionLessonResponse.ResultBean.DataBean dataBean, String name) {

        Intent intent = new Intent();
        // Puts the lesson bean itself into the intent, which requires DataBean to be Serializable
        // or Parcelable.
        intent.putExtra("result", dataBean);
        intent.putExtra("name", name);
        setResult(6,intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The search screen returns with result code 3. data is used without a null check, so that
        // screen must return an intent holding search_result.
        if (requestCode == 3 && resultCode == 3) {
            searchHistory = data.getStringExtra("search_result");
            _presenter.setParams(searchHistory, campus, branch, subject1, subject2, lessonType, suitGrade);
            _presenter.refreshLast();
        }

        if (requestCode==4 && resultCode == RESULT_OK){
            // Each filter id comes from the filter screen's static lists through
            // CrmFilterAdapter.getSelectId.
            campus = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.campusList);
            branch = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.branchList);
            subject1 = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.subject1List);
            subject2 = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.subject2List);
            lessonType = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.courseTypeList);
            suitGrade = CrmFilterAdapter.getSelectId(AuditionLessonFilterActivity.suitGradeList);
            _presenter.setParams(searchHistory, campus, branch, subject1, subject2, lessonType, suitGrade);

            // Reloads the list with the updated parameters, the same way the search branch does.
            _presenter.refreshLast();
        }

    }
}
