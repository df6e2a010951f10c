/*
 * Acts as an intermediate date-query screen. Tapping the time row opens DateSelectDialogActivity,
 * and an OK result from it is forwarded unchanged to whoever launched this screen, which then
 * closes. A pick that does not return RESULT_OK leaves the screen open.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.DateSelectPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectView;
import com.solrolor.hopeartsschool.widget.ItemNameInfoView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

/**
 * @desc:日期查询页面
 */
public class DateSelectActivity extends BaseActivity<DateSelectView, DateSelectPresenter> implements DateSelectView {

    /**
     * Request code for the dialog, matched against requestCode in onActivityResult.
     */
    private static final int REQUEST_DATASELECT = 1;
    @BindView(R.id.inivTime)
    ItemNameInfoView inivTime;

    public static void startFrom(Context context) {
        // Launched for a result with request code 9, so the caller receives the forwarded date
        // intent.
        LauncherManager.getLauncher().launchForResult((Activity) context, DateSelectActivity.class,9);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select;
    }

    @Override
    protected DateSelectPresenter createPresenterInstance() {
        return new DateSelectPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        inivTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateSelectDialogActivity.startFrom(visitActivity(),REQUEST_DATASELECT);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Anything other than RESULT_OK, such as backing out of the dialog, keeps this screen
        // open.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_DATASELECT:
                // Passes the dialog's intent on as it is, so the caller reads the same extras the
                // dialog set.
                setResult(Activity.RESULT_OK,data);
                finish();
                break;
            default:
                break;
        }
    }
}
