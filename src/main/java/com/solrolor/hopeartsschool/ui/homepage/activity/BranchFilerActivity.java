/*
 * Lets the user pick one branch from a list and returns its id to the caller. startFrom passes the
 * initial list under "date", and onViewCreated shows it at once. A tap puts the branch id under
 * "key", sets result code 23 and finishes. Tapping the search bar opens SearchActivity; when a
 * result comes back with code 3, the text is shown and the presenter is asked for matching
 * branches, which arrive through initFilterCondition and replace the list.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.BranchFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.AuditionLessonFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionLessonFilterView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.List;

public class BranchFilerActivity extends BaseActivity<AuditionLessonFilterView, AuditionLessonFilterPresenter> implements AuditionLessonFilterView {


    BranchFilterAdapter gradeFilterAdapter;
    @BindView(R.id.campus)
    RecyclerView campus;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.clear)
    ImageView clear;
    @BindView(R.id.search_layout)
    FrameLayout searchLayout;

    private List<ClassFilterResponse.ResultBean.BranchBean> gradeList;

    /**
     * The list is cast to Serializable, so its runtime class must implement it. 23 is used both as
     * the request code here and as the result code on a pick.
     */
    public static void startFrom(Activity context, List<ClassFilterResponse.ResultBean.BranchBean> dateList) {
        Intent intent = new Intent(context, BranchFilerActivity.class);
        intent.putExtra("date", (Serializable) dateList);
        LauncherManager.getLauncher().launchForResult(context, intent, 23);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // Unchecked cast back to the list type that startFrom put in.
        gradeList = (List<ClassFilterResponse.ResultBean.BranchBean>) getIntent().getSerializableExtra("date");

        gradeFilterAdapter = new BranchFilterAdapter();

        campus.setLayoutManager(new LinearLayoutManager(this));
        campus.setAdapter(gradeFilterAdapter);

        gradeFilterAdapter.refresh(gradeList);

        gradeFilterAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object bean) {
                ClassFilterResponse.ResultBean.BranchBean dateBean = (ClassFilterResponse.ResultBean.BranchBean) bean;
                Intent intent = new Intent();
                intent.putExtra("key", dateBean.id);
                // The result code is 23, not RESULT_OK, so the caller must test for 23.
                setResult(23, intent);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_filter_grade;
    }

    @Override
    protected AuditionLessonFilterPresenter createPresenterInstance() {
        return new AuditionLessonFilterPresenter();
    }

    /**
     * Presenter callback after a search: replaces the shown list with the returned branches.
     */
    @Override
    public void initFilterCondition(ClassFilterResponse.ResultBean resultBean) {
        gradeFilterAdapter.refresh(resultBean.branch);
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        // Passes along the search text currently shown.
        SearchActivity.startFrom(this.visitActivity(), search.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 3:
                // Only request 3 with result 3 is handled. data is read without a null check, so
                // this pair must come with an intent holding "search_result".
                if (resultCode == 3) {
                    String search= data.getStringExtra("search_result");
                    this.search.setText(search);
                    _presenter.getBranchConditions(search);
                }
                break;
            default:
                break;
        }
    }
}
