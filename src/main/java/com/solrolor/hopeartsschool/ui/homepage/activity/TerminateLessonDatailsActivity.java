/*
 * Shows the details of a single record. startFrom puts a title and an id into the launch bundle.
 * onViewCreated reads them back, puts the title on the title bar and calls refreshData, which asks
 * the presenter for details using the user's employee id and the record id. The presenter sends
 * the result back through providerResponse, which copies twelve response fields into TextViews.
 * displayEmptyPage is empty, so an empty state leaves the fields unchanged.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateLessonDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateLessonDetailsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * Description:退课详情
 *
 */
public class TerminateLessonDatailsActivity extends BaseActivity<TerminateLessonDetailsView, TerminateLessonDetailsPresenter> implements TerminateLessonDetailsView {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.className)
    TextView className;
    @BindView(R.id.zaidubanji)
    TextView zaidubanji;
    @BindView(R.id.teacher)
    TextView teacher;
    @BindView(R.id.baomingshijian)
    TextView baomingshijian;
    @BindView(R.id.youxiaoqi)
    TextView youxiaoqi;
    @BindView(R.id.baodukeshi)
    TextView baodukeshi;
    @BindView(R.id.xiaohaokeshi)
    TextView xiaohaokeshi;
    @BindView(R.id.shengyukeshi)
    TextView shengyukeshi;
    @BindView(R.id.shijiaojine)
    TextView shijiaojine;
    @BindView(R.id.xiaohaojine)
    TextView xiaohaojine;
    @BindView(R.id.shengyujine)
    TextView shengyujine;
    @BindView(R.id.shangpin)
    TextView shangpin;
    /**
     * Filled in onViewCreated from the "title" and "id" extras and read again by every call to
     * refreshData.
     */
    private String title;
    private String id;
    private User user;

    /**
     * context must be an Activity because of the cast; the keys "title" and "id" must match the
     * ones onViewCreated reads.
     */
    public static void startFrom(Context context, String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, TerminateLessonDatailsActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // A missing extra reads as null and is passed on as it is.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titleBar.setCenterTitle(title);
        // Runs only after user and id are set, because refreshData reads both fields.
        refreshData();
    }

    /**
     * Public so the details can be fetched again; it depends on the state set in onViewCreated, so
     * it should only be called after that.
     */
    public void refreshData() {
        _presenter.refundCourseDetails(user.getEmployee_id(), id);
    }

    @Override
    protected TerminateLessonDetailsPresenter createPresenterInstance() {
        return new TerminateLessonDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_lesson_details;
    }


    /**
     * This screen does nothing for any empty-page state.
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
    }

    @Override
    public void providerResponse(ApprovalCourseDetailsResponse.ResultBean.DataBean dataList) {
        // Each response field goes straight into setText, so what the presenter returns is shown
        // with no formatting.
        className.setText(dataList.course_name);
        zaidubanji.setText(dataList.goods_name);
        teacher.setText(dataList.teacher_name);
        baomingshijian.setText(dataList.signup_start_time);
        youxiaoqi.setText(dataList.signup_end_time);
        baodukeshi.setText(dataList.signup_lesson);
        xiaohaokeshi.setText(dataList.consume_lesson);
        shengyukeshi.setText(dataList.surplus_lesson);
        shijiaojine.setText(dataList.total_amount);
        xiaohaojine.setText(dataList.consume_amount);
        shengyujine.setText(dataList.surplus_amount);
        shangpin.setText(dataList.commodity);
    }
}
