/*
 * Shows a single details record: startFrom passes a title and an id as extras. onViewCreated sets
 * the title and asks the presenter for that id's details under the current employee.
 * providerResponse copies the returned fields into twelve text views.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.RetrunCLassDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnClassDetailsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ReturnClassDatailsActivity extends BaseActivity<ReturnClassDetailsView, RetrunCLassDetailsPresenter> implements ReturnClassDetailsView {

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
    @BindView(R.id.className)
    TextView className;
    /**
     * Declared and bound in this class. References to titleBar here use this field rather than the
     * one ResourceListActivity gets from BaseActivity.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private String id;
    private String title;
    private User user;

    public static void startFrom(Context context,String title, String id) {
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, ReturnClassDatailsActivity.class,bundle);
    }
    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // Both extras come from the bundle built in startFrom; getStringExtra yields null for a
        // missing key.
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        titleBar.setCenterTitle(title);
        refreshData();
    }

    /**
     * Sends the same employee id and record id on every call, so calling it again reloads the same
     * record.
     */
    public void refreshData() {
        _presenter.refundCourseDetails(user.getEmployee_id(), id);
    }
    @Override
    public void providerResponse(RefundCourseDetailsResponse.ResultBean.DataBean result) {
        className.setText(result.course_name);
        zaidubanji.setText(result.goods_name);
        teacher.setText(result.teacher_name);
        baomingshijian.setText(result.signup_start_time);
        youxiaoqi.setText(result.signup_end_time);
        baodukeshi.setText(result.signup_lesson);
        xiaohaokeshi.setText(result.consume_lesson);
        shengyukeshi.setText(result.surplus_lesson);
        shijiaojine.setText(result.total_amount);
        xiaohaojine.setText(result.consume_amount);
        shengyujine.setText(result.surplus_amount);
        shangpin.setText(result.commodity);
    }

    @Override
    protected RetrunCLassDetailsPresenter createPresenterInstance() {
        return new RetrunCLassDetailsPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_class_details;
    }

    /**
     * Empty and error states are ignored, so the text views keep their previous or layout-default
     * text.
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {

    }
}
