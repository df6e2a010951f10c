/*
 * Shows a slide-in filter panel for make-up students, with a class grid, a status grid and a date
 * range, and returns the range to the caller. Options come from the presenter on first use and are
 * then kept in the static classList and typeList. Later instances reuse them without another
 * request until cleanData() clears them. The chosen class and status are not put in the result
 * intent; the range travels as start_time and end_time extras, while the class and type grids'
 * data is left in those static lists.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MakeUpStudentFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpStudentFilterView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

/**
 * Description：补课界面学员筛选
 */
public class MakeUpStudentFilterActivity extends BaseActivity<MakeUpStudentFilterView, MakeUpStudentFilterPresenter> implements MakeUpStudentFilterView {

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.confirmFilter)
    TextView confirmFilter;
    @BindView(R.id.resetFilter)
    TextView resetFilter;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;


    //筛选条件
    public static List<CrmFilterAdapter.ICrmFilter> classList;
    public static List<CrmFilterAdapter.ICrmFilter> typeList;
    private CrmFilterAdapter classAdapter;
    private CrmFilterAdapter typeAdapter;
    private User user;

    private String startDate;
    private String endDate;

    /**
     * Whether the class list was cut to six entries; only initFilterCondition sets it in this
     * instance.
     */
    private boolean classMore;
    private String classId;
    private String typeId;


    /**
     * Dims the calling Activity through UUi.becomeDark with 0.5f, hands over the preselected class
     * and type ids, and launches for result with request code 4.
     */
    public static void startFrom(Context context, String class_id, String type) {
        UUi.becomeDark((Activity) context, 0.5f);

        Bundle extras = new Bundle();
        extras.putString("class_id", class_id);
        extras.putString("type", type);

        LauncherManager.getLauncher().launchForResult((Activity) context, MakeUpStudentFilterActivity.class, extras, 4);
        ((Activity) context).overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    protected MakeUpStudentFilterPresenter createPresenterInstance() {
        return new MakeUpStudentFilterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_up_student_filter;
    }

    /**
     * Drops the cached options so the next screen asks the presenter for fresh ones.
     */
    public static void cleanData() {
        classList = null;
        typeList = null;
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();

        // Assumes the launch supplied an extras bundle, as startFrom does; either id may still be
        // null.
        Bundle extras = getIntent().getExtras();
        classId = extras.getString("class_id");
        typeId = extras.getString("type");
        //初始化ui
        initView();

    }

    //初始化界面
    private void initView() {

        // Both grids show three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager layoutManager1 = new GridLayoutManager(visitActivity(), 3);

        rvClass.setLayoutManager(layoutManager);
        rvType.setLayoutManager(layoutManager1);


        classAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle);
        classAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部班级";
            }

            @Override
            public void moreOnClick() {
            }
        });
        typeAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);

        rvClass.setAdapter(classAdapter);
        rvType.setAdapter(typeAdapter);

        // Reset unchecks both grids and blanks the range, so a following confirm returns empty
        // strings for start_time and end_time.
        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classAdapter.clearCheckNoAll();
                typeAdapter.clearCheckNoAll();
                startDate = "";
                endDate = "";
                tvDate.setText("");
            }
        });

        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Caches the current options before finishing; the next open restores these.
                classList = classAdapter.getData();
                typeList = typeAdapter.getData();

                Intent intent = new Intent();
                intent.putExtra("start_time", startDate);
                intent.putExtra("end_time", endDate);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });

        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Cached lists take priority, and the ids from the launch extras are applied as the
        // current selection.
        if (classList == null && typeList == null) {
            _presenter.getFilterConditions(user.getEmployee_id());
        } else {
            classAdapter.setCrmFilterData(classList);
            classAdapter.setMore(classMore);
            classAdapter.setSelectId(classId);

            typeAdapter.setCrmFilterData(typeList);
            typeAdapter.setSelectId(typeId);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @OnClick(R.id.ll_date)
    public void onViewClicked() {
        DateSelectActivity.startFrom(visitActivity());
    }

    @Override
    public void initFilterCondition(GetStudentFilterResponse.ResultBean resultBean) {

        // Cleared first so a short class list never keeps an earlier more flag.
        classMore = false;
        //筛选条件
        if (resultBean.goods != null && resultBean.goods.size() >= 6) {
            classAdapter.setCrmFilterData(resultBean.goods.subList(0, 6));
            classMore = true;
            classAdapter.setMore(classMore);
        } else {
            classAdapter.setCrmFilterData(resultBean.goods);
        }

        typeAdapter.setCrmFilterData(resultBean.statusX);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        // Only OK results with request code 9 update the range, which is shown as "start-end".
        if (requestCode == 9) {
            startDate = data.getStringExtra("start");
            endDate = data.getStringExtra("end");
            tvDate.setText(startDate + "-" + endDate);

        }

    }
}
