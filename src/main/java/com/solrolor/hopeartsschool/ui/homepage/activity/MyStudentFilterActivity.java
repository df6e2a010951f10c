/*
 * A filter panel for the student list that offers class and status choices in three-column grids
 * plus a time choice, and hands the selection back to the screen that launched it. startFrom dims
 * the caller and passes the current selections; onViewCreated reads them back. initView either
 * fetches conditions through the presenter or reuses the cached static lists. Confirm writes the
 * adapters' data to the public static classList and statusList for the caller to read, and returns
 * the time choice as extras. The time choice itself comes from BirthdaySelectActivity through
 * onActivityResult.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.MyStudentFilterPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentFilterView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

public class MyStudentFilterActivity extends BaseActivity<MyStudentFilterView, MyStudentFilterPresenter> implements MyStudentFilterView {

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.rv_status)
    RecyclerView rvStatus;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.confirmFilter)
    TextView confirmFilter;
    @BindView(R.id.resetFilter)
    TextView resetFilter;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;

    /**
     * Last condition response, kept across instances and handed to BirthdaySelectActivity.
     */
    private static StudentConditionResponse.ResultBean result;
    /**
     * Shared with the caller after confirm and reused on the next open; cleanData sets both lists
     * to null so the next open fetches conditions again.
     */
    public static List<CrmFilterAdapter.ICrmFilter> classList;
    public static List<CrmFilterAdapter.ICrmFilter> statusList;

    private String classId;
    private String statusId;
    private CrmFilterAdapter classAdapter;
    private CrmFilterAdapter statusAdapter;
    private User user;
    /**
     * Set by initFilterCondition when the class list was cut to six entries.
     */
    private boolean classMore;
    /**
     * Time selection: typeCode true means a preset code labelled by timeName, false means a custom
     * start/end range. These initial values are always overwritten from the intent in
     * onViewCreated.
     */
    String timeCode = "D1";
    String timeName = "今天";
    boolean typeCode = true;
    String start = null;
    String end = null;

    /**
     * Dims the calling activity to half brightness, then launches with request code 4 and the
     * caller's current selections so the panel reopens on them.
     */
    public static void startFrom(Context context, String classId, String statusId, String birthday, boolean typeCode, String code, String start, String end) {
        Activity activity = (Activity) context;
        UUi.becomeDark(activity, 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("class_id", classId);
        bundle.putString("status_id", statusId);
        bundle.putString("birthday_name", birthday);
        bundle.putBoolean("type_code", typeCode);
        bundle.putString("code", code);
        bundle.putString("start", start);
        bundle.putString("end", end);
        LauncherManager.getLauncher().launchForResult(activity, MyStudentFilterActivity.class, bundle, 4);
        // Slide animation, reused on every close path.
        activity.overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    public static void cleanData() {
        classList = null;
        statusList = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_student_filter;
    }

    @Override
    protected MyStudentFilterPresenter createPresenterInstance() {
        return new MyStudentFilterPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        final Bundle extras = getIntent().getExtras();
        // startFrom supplies every key read here; a key that is absent yields null.
        classId = extras.getString("class_id");
        statusId = extras.getString("status_id");
        timeName = extras.getString("birthday_name");
        typeCode = getIntent().getBooleanExtra("type_code", true);
        timeCode = getIntent().getStringExtra("code");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        initView();
    }

    private void initView() {
        GridLayoutManager classLayoutManager = new GridLayoutManager(visitActivity(), 3);
        GridLayoutManager statusLayoutManager = new GridLayoutManager(visitActivity(), 3);
        rvClass.setLayoutManager(classLayoutManager);
        rvStatus.setLayoutManager(statusLayoutManager);

        classAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.MoreAndSingle);
        // The class grid's extra "more" entry is labelled 全部班级, and clicking it does nothing here.
        classAdapter.setiMore(new CrmFilterAdapter.IMore() {
            @Override
            public void moreOnClick() {
            }

            @Override
            public String moreText() {
                return "全部班级";
            }
        });
        statusAdapter = new CrmFilterAdapter(visitActivity(), CrmFilterAdapter.Type.Single);
        rvClass.setAdapter(classAdapter);
        rvStatus.setAdapter(statusAdapter);

        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears both grids' checks and returns the time choice to preset mode with
                // no code, label or range; nothing is sent back until confirm.
                classAdapter.clearCheckNoAll();
                statusAdapter.clearCheckNoAll();
                timeCode = "";
                timeName = "";
                typeCode = true;
                start = null;
                end = null;
                tvBirthday.setText("");
            }
        });
        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter data, which carries the check state, goes to the static lists rather
                // than the intent; the time choice travels as extras under the same keys that
                // startFrom uses.
                classList = classAdapter.getData();
                statusList = statusAdapter.getData();
                Intent intent = new Intent().putExtra("birthday_name", timeName);
                intent.putExtra("type_code", typeCode);
                intent.putExtra("code", timeCode);
                intent.putExtra("start", start);
                intent.putExtra("end", end);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });
        // Tapping the root area dismisses the panel like back, without calling setResult, so the
        // caller receives RESULT_CANCELED.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Conditions are fetched only when neither list is cached; otherwise the cached lists are
        // shown and the ids passed in are checked again.
        if (classList == null && statusList == null) {
            _presenter.getFilterConditions(user.getEmployee_id());
        } else {
            classAdapter.setCrmFilterData(classList);
            classAdapter.setMore(classMore);
            classAdapter.setSelectId(classId);
            statusAdapter.setCrmFilterData(statusList);
            statusAdapter.setSelectId(statusId);
        }
        // An empty label leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(timeName)) {
            tvBirthday.setText(timeName);
        }
    }

    @OnClick({R.id.ll_birthday})
    public void onViewClicked() {
        // Hands the cached condition response and the current time state to the picker; its answer
        // arrives under REQUEST_CLASS_STATISTICS_TIME_CODE.
        BirthdaySelectActivity.startFrom(visitActivity(), REQUEST_CLASS_STATISTICS_TIME_CODE, result, typeCode, timeCode, start, end);
    }

    private static final int REQUEST_CLASS_STATISTICS_TIME_CODE = 0x20;

    @Override
    public void onBackPressed() {
        // Back closes without setResult, using the same slide animation as confirm.
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    public void initFilterCondition(StudentConditionResponse.ResultBean result) {
        MyStudentFilterActivity.result = result;
        classMore = false;
        // Class choices are capped at six plus a "more" entry: 10 goods show the first six and set
        // classMore, while 4 goods are shown as they are. A null list is passed straight to the
        // adapter.
        if (result.goods == null || result.goods.size() < 6) {
            classAdapter.setCrmFilterData(result.goods);
        } else {
            classAdapter.setCrmFilterData(result.goods.subList(0, 6));
            classMore = true;
            classAdapter.setMore(classMore);
        }
        // Status choices are always shown in full.
        statusAdapter.setCrmFilterData(result.statusX);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful answer from the time picker is handled; any other result leaves the
        // state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CLASS_STATISTICS_TIME_CODE: {
                    typeCode = data.getBooleanExtra("type_code", true);
                    // Preset mode clears the custom range and takes the code and its label. Custom
                    // mode clears the code and labels the range, so start s and end e become s至e.
                    if (typeCode) {
                        start = null;
                        end = null;
                        timeCode = data.getStringExtra("code");
                        timeName = data.getStringExtra("code_name");
                    } else {
                        timeCode = null;
                        start = data.getStringExtra("start");
                        end = data.getStringExtra("end");
                        timeName = start + "至" + end;
                    }
                    tvBirthday.setText(timeName);
                }
            }
        }
    }
}
