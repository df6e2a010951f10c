/*
 * Shows time-code items grouped in a list, or opens a date-range dialog, and hands the user's
 * choice back to the calling screen as an activity result. startFrom packs the caller's current
 * choice into the launch bundle. onViewCreated reads it back, marks the matching item as selected
 * and fills the adapter. A tap on an item, or a successful return from the date dialog, sets
 * RESULT_OK with TYPE_CODE telling the caller which kind of choice it holds, then finishes. The
 * right title button clears every selection without leaving the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.BirthdaySelectAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.BirthdaySelectPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.BirthdaySelectView;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.Date;

public class BirthdaySelectActivity extends BaseActivity<BirthdaySelectView, BirthdaySelectPresenter> implements BirthdaySelectView {
    /**
     * Boolean extra: true means the choice is a list item (id under CODE, name under CODE_NAME),
     * false means a date range.
     */
    public static final String TYPE_CODE = "type_code";
    public static final String CODE = "code";
    public static final String CODE_NAME = "code_name";
    private static final String START = "start";
    private static final String END = "end";
    /**
     * Request code for the date dialog; onActivityResult acts only on this code.
     */
    private static final int REQUEST_DATASELECT = 1;
    boolean typeCode;
    String itemId = null;
    String start = null;
    String end = null;
    @BindView(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @BindView(R.id.recyclerTime)
    RecyclerView recyclerTime;
    @BindView(R.id.inivTime)
    ItemNameInfoView inivTime;
    BirthdaySelectAdapter adapter;
    private StudentConditionResponse.ResultBean resultBean;
    /**
     * Item tapped most recently on this screen; its flag is cleared before the next tapped item is
     * flagged.
     */
    StudentConditionResponse.ResultBean.TimecodeBean.ItemBean mTemp;

    /**
     * The context is cast to Activity, so it must be one. resultBean goes in as Serializable under
     * "result" and is the source of the list shown.
     */
    public static void startFrom(Context context, int requestCode, StudentConditionResponse.ResultBean resultBean, boolean typeCode, String itemId, String start, String end) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(TYPE_CODE, typeCode);
        bundle.putString(CODE, itemId);
        bundle.putString(START, start);
        bundle.putString(END, end);
        bundle.putSerializable("result", resultBean);
        LauncherManager.getLauncher().launchForResult((Activity) context, BirthdaySelectActivity.class, bundle, requestCode);
    }

    @Override
    protected BirthdaySelectPresenter createPresenterInstance() {
        return new BirthdaySelectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_birthday_select;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Defaults to true when the caller left the flag out, so the list-marking branch below
        // runs.
        typeCode = getIntent().getBooleanExtra(TYPE_CODE, true);
        itemId = getIntent().getStringExtra(CODE);
        start = getIntent().getStringExtra(START);
        end = getIntent().getStringExtra(END);
        resultBean = (StudentConditionResponse.ResultBean) getIntent().getSerializableExtra("result");

        emptyPage.setVisibility(View.GONE);

        adapter = new BirthdaySelectAdapter(visitActivity(), new BaseViewHolder.OnItemListener<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean>() {
            @Override
            public void onClick(View view, StudentConditionResponse.ResultBean.TimecodeBean.ItemBean temp, int position) {
                if (mTemp != null)
                    mTemp.select = false;
                mTemp = temp;
                mTemp.select = true;

                // List result: TYPE_CODE true plus the tapped item's name and id.
                Intent intent = new Intent();
                intent.putExtra(TYPE_CODE, true);
                intent.putExtra(CODE_NAME, temp.name);
                intent.putExtra(CODE, temp.id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerTime.setLayoutManager(new LinearLayoutManager(visitActivity()));
        recyclerTime.setAdapter(adapter);

        inivTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateSelectDialogActivity.startFrom(visitActivity(), REQUEST_DATASELECT);
            }
        });
        // Only a previous date-range choice is written into the field; after a list choice the
        // field shows just the hint.
        if (!typeCode)
            inivTime.setTextValue(start + "至" + end);

        // The hint shows today's date in yyyy-MM-dd form as both ends of the range.
        Date date = new Date();
        inivTime.setTextHint(DateUtil.getStringByFormat(date, "yyyy-MM-dd") + "至" + DateUtil.getStringByFormat(date, "yyyy-MM-dd"));

        // Marks the first item, across all groups, whose id equals the incoming itemId; isTrue
        // lets the outer loop stop once it is found. A null itemId matches nothing, so no item is
        // marked.
        if (typeCode) {
            for (StudentConditionResponse.ResultBean.TimecodeBean timecodeBean : resultBean.timecode) {
                boolean isTrue = false;
                for (StudentConditionResponse.ResultBean.TimecodeBean.ItemBean timecodeItemBean : timecodeBean.item) {
                    if (timecodeItemBean.id.equals(itemId)) {
                        timecodeItemBean.select = true;
                        isTrue = true;
                        break;
                    }
                }
                if (isTrue)
                    break;
            }

        }
        adapter.refresh(resultBean.timecode);
    }

    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);

        reset();
    }

    /**
     * Clears the date text and every item's select flag, then redraws the whole list; no result is
     * set and the screen stays open.
     */
    private void reset() {
        inivTime.setTextValue("");

        for (StudentConditionResponse.ResultBean.TimecodeBean timecodeBean : adapter.getModels()) {
            for (StudentConditionResponse.ResultBean.TimecodeBean.ItemBean itemBean : timecodeBean.item) {
                itemBean.select = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed date dialog leaves this screen open with nothing returned.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DATASELECT:
                // The dialog's own result intent is forwarded with its extras, with TYPE_CODE set
                // false so the caller reads it as a date range.
                data.putExtra(TYPE_CODE, false);
                setResult(RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
    }
}
