/*
 * Shows a list of grade entries received under "date" and returns the tapped row's position under
 * "key" with result code 22. Its presenter is an empty subclass, so nothing is loaded beyond the
 * passed list. startFrom opens GradeFilerActivity for request code 22 with the list under "date".
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.GradeFilterAdapter;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

public class CampusFilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {


    GradeFilterAdapter gradeFilterAdapter;
    @BindView(R.id.campus)
    RecyclerView campus;
    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;

    /**
     * The list is cast to Serializable, so its runtime class must implement it.
     */
    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.GradeBean> dateList) {
        Intent intent = new Intent(context, GradeFilerActivity.class);
        intent.putExtra("date", (Serializable) dateList);
        LauncherManager.getLauncher().launchForResult(context, intent, 22);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");

        gradeFilterAdapter = new GradeFilterAdapter();

        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);

        gradeFilterAdapter.refresh(gradeList);

        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                Intent intent = new Intent();
                // Only the position is returned, so the caller must index into the same list it
                // passed in.
                intent.putExtra("key", position);
                setResult(22, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }

    /**
     * No requests are made here, so a bare presenter is enough to satisfy BaseActivity.
     */
    @Override
    protected BaseRxPresenter<IBaseView> createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }
}
