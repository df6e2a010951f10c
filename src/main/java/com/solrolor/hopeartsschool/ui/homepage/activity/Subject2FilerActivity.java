/*
 * Lists the grade entries handed over in the launching Intent and reports which row was tapped.
 * The list arrives in the "date" extra and is shown through a GradeFilterAdapter on the campus
 * RecyclerView. A tap returns result code 22 carrying the row index under "key" and closes the
 * screen. The empty BaseRxPresenter means nothing is fetched here.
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

public class Subject2FilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {
    GradeFilterAdapter gradeFilterAdapter;
    @BindView(R.id.campus)
    RecyclerView campus;
    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // This is an unchecked cast, so the extra must be the list stored under "date" by
        // startFrom.
        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");
        gradeFilterAdapter = new GradeFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Intent intent = new Intent();
                // The caller receives only the index and must look it up in its own list; tapping
                // the first row sends key 0.
                intent.putExtra("key", position);
                setResult(22, intent);
                finish();
            }
        });
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    public static void startFrom(Activity activity, List<ClassFilterResponse.ResultBean.GradeBean> date) {
        Intent intent = new Intent(activity, GradeFilerActivity.class);
        // The list's runtime class must be Serializable, or this cast throws ClassCastException.
        intent.putExtra("date", (Serializable) date);
        // Starts GradeFilerActivity for a result under request code 22, the same value set as the
        // result code on a tap.
        LauncherManager.getLauncher().launchForResult(activity, intent, 22);
    }
}
