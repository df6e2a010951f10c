/*
 * Shows a list of grades passed in by the caller and returns the position the user taps. startFrom
 * puts the list into the intent under "date" and launches with request code 22. onViewCreated
 * reads the list back and feeds it to a GradeFilterAdapter in a vertical RecyclerView. A tap sets
 * result code 22 with the position under "key" and finishes.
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

public class GradeFilerActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @BindView(R.id.campus)
    RecyclerView campus;

    GradeFilterAdapter gradeFilterAdapter;
    private List<ClassFilterResponse.ResultBean.GradeBean> gradeList;

    /**
     * The list object itself must be Serializable at runtime, or the cast throws
     * ClassCastException.
     */
    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.GradeBean> grade) {
        Intent intent=new Intent(context,GradeFilerActivity.class);
        intent.putExtra("date", (Serializable) grade);
        LauncherManager.getLauncher().launchForResult(context,intent,22);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Unchecked cast back to the element type; a missing extra gives null, which is passed to
        // refresh unchanged.
        gradeList = (List<ClassFilterResponse.ResultBean.GradeBean>) getIntent().getSerializableExtra("date");
        gradeFilterAdapter = new GradeFilterAdapter();
        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);
        gradeFilterAdapter.refresh(gradeList);
        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object item) {
                Intent intent=new Intent();
                intent.putExtra("key",position);
                // The caller sees 22 as both request code and result code, and position indexes
                // the list it passed to startFrom.
                setResult(22,intent);
                finish();
            }
        });
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        // This screen has no presenter logic of its own, so an empty anonymous BaseRxPresenter
        // subclass fills the slot.
        return new BaseRxPresenter<IBaseView>() {};
    }
}
