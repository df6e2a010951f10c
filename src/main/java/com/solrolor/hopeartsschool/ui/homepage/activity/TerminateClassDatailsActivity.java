/*
 * Shows one stop-class application with its student, course, dates, reason, status badge and up to
 * three approval steps, and lets the viewer approve or reject it. onViewCreated reads the title,
 * id and edit flag from the launch extras, then refreshData asks the presenter for details, which
 * come back through providerResponse. Approve sends status "2" with an empty remark. Reject first
 * asks for a remark in a dialog, then sends status "3". When providerEditStatusResponse reports
 * success, the controls are hidden, an AuditEvent is posted on RxBus and the details are fetched
 * again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateClassDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassDetailsView;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class TerminateClassDatailsActivity extends BaseActivity<TerminateClassDetailsView, TerminateClassDetailsPresenter>
        implements TerminateClassDetailsView {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.returnStatus)
    ImageView returnStatus;
    @BindView(R.id.retrunSubject)
    TextView retrunSubject;
    @BindView(R.id.retrunClass)
    TextView retrunClass;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.date1)
    TextView date1;
    @BindView(R.id.operat1)
    TextView operat1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.date2)
    TextView date2;
    @BindView(R.id.operat2)
    TextView operat2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.date3)
    TextView date3;
    @BindView(R.id.operat3)
    TextView operat3;
    /**
     * The application id from the "id" extra. It is used both for fetching and for editing.
     */
    private String id;
    private User user;
    @BindView(R.id.ctrlView)
    LinearLayout ctrlView;
    private String title;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view3)
    LinearLayout view3;
    /**
     * Read from the "key" extra. The approve and reject controls can only be shown when it is
     * true.
     */
    private boolean edit;

    /**
     * The boolean goes in under "key", and the title also becomes the centre title. The context
     * must be an Activity because of the cast.
     */
    public static void startFrom(Context context, String title, String id, boolean b) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putBoolean("key",b);
        LauncherManager.getLauncher().launch((Activity) context, TerminateClassDatailsActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // A launch without the "key" extra leaves editing off.
        edit= getIntent().getBooleanExtra("key",false);
        titleBar.setCenterTitle(title);
        refreshData();
    }

    public void refreshData() {
        // user is dereferenced here and in both edit paths, so this screen needs UserInfoManager
        // to have returned a user.
        _presenter.refundDetails(user.getEmployee_id(), id);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyPage) {

    }

    @OnClick({R.id.tvDetails, R.id.agree, R.id.refused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetails:
                TerminateLessonDatailsActivity.startFrom(visitActivity(), title, id);
                break;
            case R.id.agree:
                // Approving needs no remark, so "2" goes with an empty string. The outcome returns
                // through providerEditStatusResponse.
                _presenter.editRefund(user.getEmployee_id(), id, "2", "");
                break;
            case R.id.refused: //驳回
                // A rejection needs a reason, so the dialog collects it before anything reaches
                // the presenter.
                alert_edit();
                break;
        }
    }

    @Override
    public void providerResponse(GetApprovalDetailsResponse.ResultBean response) {
        tv_name.setText(response.student_name);
        UGlide.load(visitActivity(), response.student_avatar, iv_avatar, new RequestOptions().error(R.mipmap.ic_default_child));
        // Statuses 1, 2 and 3 each get their own badge. Any other value leaves the badge's
        // background as it was.
        if (response.status == 1) {
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);
        } else if (response.status == 2) {
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
        } else if (response.status == 3) {
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        }

        retrunSubject.setText("停课课程：" + response.course_name);
        retrunClass.setText("停课日期：" + response.start_time + "至" + response.end_time);
        address.setText("原 因：" + response.quit_reason);
        // The controls appear only when the flow has fewer than two steps and edit is true. For
        // example, one step with edit true shows them, while two steps leave their visibility
        // unchanged.
        if (DataUtils.getSize(response.approval_flow) < 2&&edit) {
            ctrlView.setVisibility(View.VISIBLE);
        }
        // Only the first three steps are shown; later ones are skipped. Steps two and three are
        // made visible but never hidden again on refresh. Like the size check above, this uses
        // getSize, so a null approval_flow shows no steps.
        for (int i = 0; i < DataUtils.getSize(response.approval_flow); i++) {
            GetApprovalDetailsResponse.ResultBean.ApprovalFlow flow = response.approval_flow.get(i);
            if (i == 0) {
                UGlide.load(visitActivity(), flow.avatar, iv1, new RequestOptions().error(R.mipmap.ic_default_child));
                name1.setText(flow.name);
                operat1.setText(flow.status_name);
                date1.setText(flow.date_time);
            } else if (i == 1) {
                view2.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), flow.avatar, iv2, new RequestOptions().error(R.mipmap.ic_default_child));
                name2.setText(flow.name);
                operat2.setText(flow.status_name);
                date2.setText(flow.date_time);
            } else if (i == 2) {
                view3.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), flow.avatar, iv3, new RequestOptions().error(R.mipmap.ic_default_child));
                name3.setText(flow.name);
                operat3.setText(flow.status_name);
                date3.setText(flow.date_time);
            }

        }


    }

    @Override
    protected TerminateClassDetailsPresenter createPresenterInstance() {
        return new TerminateClassDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_class_details;
    }

    @Override
    public void providerEditStatusResponse(EditApprovalResponse response) {
        // On a false status nothing changes and no message is shown.
        if (response.status) {
            ctrlView.setVisibility(View.GONE);
            RxBus.post(new AuditEvent());
            refreshData();
        }
    }

    public void alert_edit() {
        // The input field is built in code and becomes the dialog's whole content view.
        final EditText et = new EditText(this);
        AlertDialog.Builder inputDialog =
                new AlertDialog.Builder(this);
        inputDialog.setTitle("请输入驳回信息").setIcon(android.R.drawable.sym_def_app_icon).setView(et).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The check runs on the untrimmed text, so whitespace-only input passes it
                        // and is then sent trimmed, as an empty remark.
                        if (TextUtils.isEmpty(et.getText().toString())) {
                            showToastMsg("请输入驳回信息");
                        } else {
                            _presenter.editRefund(user.getEmployee_id(), id, "3", et.getText().toString().trim());
                        }

                    }
                }).setNegativeButton("取消",
                null);
        inputDialog.show();

    }

}
