/*
 * Shows a filter screen over the calling activity where the user picks a campus from a
 * three-column grid and keeps a time choice, which is either a preset code or a start/end range,
 * then returns these to the caller. startFrom stores the caller's current state as extras, under
 * the same keys that onViewCreated reads back, and launches the screen for a result with request
 * code 4. On confirm, the time fields go back in the result Intent, but the campus list goes back
 * through the static classList. The presenter fetches campus data only while classList is null, so
 * cleanData forces a fresh fetch the next time the screen opens.
 */
package com.solrolor.hopeartsschool.ui.homedata.avtivity;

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
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homedata.adapter.BiDataFilterAdapter;
import com.solrolor.hopeartsschool.ui.homedata.presenter.BiDataFilterPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDataFilterView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

public class BiDataFilterActivity extends BaseActivity<BiDataFilterView, BiDataFilterPresenter> implements BiDataFilterView {

    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.confirmFilter)
    TextView confirmFilter;
    @BindView(R.id.resetFilter)
    TextView resetFilter;

    private BiDataFilterAdapter classAdapter;
    /**
     * classId is handed to the adapter as the selected id, but only when a cached classList is
     * reused.
     */
    private String classId, statusId;
    /**
     * These defaults are overwritten in onViewCreated by the launch extras, so timeCode becomes
     * null if no "code" extra was supplied.
     */
    String timeCode="D1", timeName="今天";
    /**
     * true means a preset timeCode is in effect. false means a custom start/end range is in
     * effect, as set in onActivityResult.
     */
    boolean typeCode=true;
    /**
     * Set to true only when initFilterCondition cut the campus list down to its first six entries.
     */
    private boolean classMore;
    String start = null, end = null;
    private User user;
    private static GetEmpDataAuthCampusResponse.ResultBean result;
    private static final int REQUEST_CLASS_STATISTICS_TIME_CODE = 32;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    /**
     * Static, so it outlives this activity. Confirm writes it, initView reads it on the next
     * launch, and cleanData clears it.
     */
    public static List<BiDataFilterAdapter.ICrmFilter> classList = null;

    /**
     * context must be an Activity, or the cast throws ClassCastException. The bundle keys must
     * match the ones onViewCreated reads.
     */
    public static void startFrom(Context context, String classId, String statusId, String timeName,boolean typeCode,String code,String start,String end) {
        Activity activity = (Activity) context;
        UUi.becomeDark(activity, 0.5f);
        Bundle bundle = new Bundle();
        bundle.putString("class_id",classId);
        bundle.putString("status_id",statusId);
        bundle.putString("birthday_name",timeName);
        bundle.putBoolean("type_code",typeCode);
        bundle.putString("code",code);
        bundle.putString("start",start);
        bundle.putString("end",end);
        // The caller's onActivityResult must check request code 4 to pick up the confirmed time
        // fields.
        LauncherManager.getLauncher().launchForResult(activity, BiDataFilterActivity.class, bundle, 4);
        activity.overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    public static void cleanData() {
        classList = null;
    }

    @Override
    protected BiDataFilterPresenter createPresenterInstance() {
        return new BiDataFilterPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bi_data_filter;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // getString on the bundle needs the extras that startFrom supplies. A missing string key
        // gives null, and a missing type_code gives true.
        Bundle bundle = getIntent().getExtras();
        classId = bundle.getString("class_id");
        statusId = bundle.getString("status_id");
        timeName = bundle.getString("birthday_name");
        typeCode = getIntent().getBooleanExtra("type_code",true);
        timeCode = getIntent().getStringExtra("code");
        start = getIntent().getStringExtra("start");
        end = getIntent().getStringExtra("end");
        // initView runs only after the extras are read, because it shows timeName and passes
        // classId to the adapter.
        initView();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(visitActivity(), 3);
        rvClass.setLayoutManager(gridLayoutManager);

        classAdapter = new BiDataFilterAdapter(BiDataFilterActivity.this.visitActivity(), BiDataFilterAdapter.Type.MoreAndSingle);
        classAdapter.setiMore(new BiDataFilterAdapter.IMore() {
            @Override
            public String moreText() {
                return "全部分校";
            }

            @Override
            public void moreOnClick() {
            }
        });
        rvClass.setAdapter(classAdapter);
        // Reset clears the adapter's checks and blanks timeCode and timeName. start, end and
        // typeCode keep their values, so a later confirm returns empty strings for the code and
        // name.
        resetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classAdapter.clearCheckNoAll();
                timeCode = "";
                timeName = "";
                tvBirthday.setText("");
            }
        });

        confirmFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The campus state goes back through the static field, not the Intent. The time
                // fields use the same extra keys that startFrom writes.
                classList = classAdapter.getData();
                Intent intent = new Intent();
                intent.putExtra("birthday_name",timeName);
                intent.putExtra("type_code",typeCode);
                intent.putExtra("code",timeCode);
                intent.putExtra("start",start);
                intent.putExtra("end",end);
                setResult(Activity.RESULT_OK,intent);
                finish();
                overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
            }
        });

        // A click on the root layout leaves through onBackPressed without setting a result, so the
        // caller receives RESULT_CANCELED.
        layoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The adapter already exists at this point, which matters because initFilterCondition
        // writes into classAdapter when the presenter responds.
        if (classList == null) {
            _presenter.getFilterConditions(user.getEmployee_id());
        } else {
            classAdapter.setCrmFilterData(classList);
            classAdapter.setMore(classMore);
            classAdapter.setSelectId(classId);
        }

        if (!TextUtils.isEmpty(timeName)){
            tvBirthday.setText(timeName);
        }

    }

    /**
     * Finishes without calling super and plays the same slide animation as confirm. No result is
     * set, so the caller sees RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.slide_saixuan_down, R.anim.slide_saixuan_up);
    }

    @Override
    public void initFilterCondition(GetEmpDataAuthCampusResponse.ResultBean result) {
        this.result = result;
        classMore = false;
        // Show at most six campuses and switch the adapter to "more" mode
        if (result.data != null && result.data.size() >= 6) {
            classAdapter.setCrmFilterData(result.data.subList(0, 6));
            classMore = true;
            classAdapter.setMore(classMore);
        } else {
            classAdapter.setCrmFilterData(result.data);
        }
    }

    @OnClick(R.id.ll_birthday)
    public void onViewClicked() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns before reading data, which can be null when the child activity was cancelled.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CLASS_STATISTICS_TIME_CODE:
                typeCode = data.getBooleanExtra("type_code",true);
                // A preset choice clears the range and takes the code and its display name. A
                // range clears timeCode and shows both ends joined, so start "S" and end "E"
                // display as "S至E".
                if (typeCode){
                    start = null;
                    end = null;
                    timeCode = data.getStringExtra("code");
                    timeName = data.getStringExtra("code_name");
                }else {
                    timeCode = null;
                    start = data.getStringExtra("start");
                    end = data.getStringExtra("end");
                    timeName = start+"至"+end;
                }
                tvBirthday.setText(timeName);
        }
    }
}
