/*
 * Shows one refund application and lets an approver agree to it or reject it. The screen lists the
 * student, the status icon, the amounts, the reason and up to three approval steps. startFrom
 * packs title, id and the edit flag into the launch bundle, and onViewCreated reads them back and
 * asks the presenter for details, which arrive in providerResponse. Agree and reject both go
 * through editRefund, and a successful result hides the controls, posts an AuditEvent and reloads
 * the details.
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
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.RetrunPremiumDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumDetailsView;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ReturnPremiumDatailsActivity extends BaseActivity<ReturnPremiumDetailsView, RetrunPremiumDetailsPresenter> implements ReturnPremiumDetailsView {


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
    @BindView(R.id.retrunCost)
    TextView retrunCost;
    @BindView(R.id.retrunAmount)
    TextView retrunAmount;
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
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.ctrlView)
    LinearLayout ctrlView;

    /**
     * id is the refund id used for both loading and editing. title is the student name shown in
     * the title bar and passed on to the class details screen.
     */
    private String id, title;
    /**
     * ctrlView can be made visible only when edit is true.
     */
    private boolean edit;

    private User user;

    /**
     * The keys "title", "id" and "key" must match the reads in onViewCreated. The Context must be
     * an Activity for the cast to succeed.
     */
    public static void startFrom(Context activity, String name, String id, boolean edit) {
        Bundle bundle = new Bundle();
        bundle.putString("title", name);
        bundle.putString("id", id);
        bundle.putBoolean("key", edit);
        LauncherManager.getLauncher().launch((Activity) activity, ReturnPremiumDatailsActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // A missing "key" extra defaults to false, which keeps ctrlView hidden.
        edit = getIntent().getBooleanExtra("key",false);
        titleBar.setCenterTitle(title);
        // Loading starts only after id has been read, because refreshData sends id to the
        // presenter.
        refreshData();
    }

    /**
     * Empty and error pages are ignored on this screen.
     */
    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
    }

    /**
     * Also called after a successful edit, so the new status and approval steps are shown.
     */
    public void refreshData() {
        _presenter.refundDetails(user.getEmployee_id(), id);
    }

    @Override
    public void providerResponse(RefundDetailsResponse.ResultBean.DataBean bean) {
        tv_name.setText(bean.student_name);
        // If the avatar cannot be loaded, Glide shows ic_default_child instead.
        UGlide.load(visitActivity(), bean.student_avatar, iv_avatar, new RequestOptions()
                .error(R.mipmap.ic_default_child));
        //审核状态 1-待审核 2-同意 3-驳回
        if (bean.apply_status == 1)
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);
        else if (bean.apply_status == 2)
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
        else if (bean.apply_status == 3)
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        // Each label is joined in code, so a null field appears as the text "null" after its
        // label.
        retrunSubject.setText("退费类型：" + bean.item_name);
        retrunClass.setText("退费课程：" + bean.course_name);
        retrunCost.setText("扣减金额：" + bean.deduct_amount);
        retrunAmount.setText("退费金额：" + bean.amount);
        address.setText("原 因：" + bean.quit_reason);
        // Both conditions must hold: with one step and edit true the controls appear, but with two
        // or more steps they do not. Nothing here hides ctrlView again; only a successful edit
        // does.
        if (DataUtils.getSize(bean.approval_flow) < 2 && edit) {
            ctrlView.setVisibility(View.VISIBLE);
        }
        // This loop also uses getSize, so a null approval_flow shows no steps. Only the first
        // three steps are shown because there are three fixed rows, and any further steps are
        // dropped.
        for (int i = 0; i < DataUtils.getSize(bean.approval_flow); i++) {
            RefundDetailsResponse.ResultBean.DataBean.ApprovalFlow data = bean.approval_flow.get(i);
            if (i == 0) {
                UGlide.load(visitActivity(), data.avatar, iv1, new RequestOptions()
                        .error(R.mipmap.ic_default_child));
                name1.setText(data.name);
                operat1.setText(data.status_name);
                date1.setText(data.date_time);
            } else if (i == 1) {
                // Rows two and three are made visible only when a second or third step exists.
                view2.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), data.avatar, iv2, new RequestOptions()
                        .error(R.mipmap.ic_default_child));
                name2.setText(data.name);
                operat2.setText(data.status_name);
                date2.setText(data.date_time);
            } else if (i == 2) {
                view3.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), data.avatar, iv3, new RequestOptions()
                        .error(R.mipmap.ic_default_child));
                name3.setText(data.name);
                operat3.setText(data.status_name);
                date3.setText(data.date_time);
            }
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_premium_details;
    }

    @Override
    protected RetrunPremiumDetailsPresenter createPresenterInstance() {
        return new RetrunPremiumDetailsPresenter();
    }

    @Override
    public void providerEditStatusResponse(EditRefundResponse response) {
        // A false status leaves the controls visible and does not reload.
        if (response.status) {
            ctrlView.setVisibility(View.GONE);
            // Posts an AuditEvent so that RxBus subscribers elsewhere can react before this screen
            // reloads its own data.
            RxBus.post(new AuditEvent());
            refreshData();
        }
    }


    /**
     * One handler serves all three buttons and picks the action by view id.
     */
    @OnClick({R.id.tvDetails, R.id.agree, R.id.refused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetails:
                ReturnClassDatailsActivity.startFrom(visitActivity(),title,id);
                break;
            case R.id.agree:
                // Agree sends status "2" with an empty reason. Reject sends "3" with the text
                // entered in alert_edit.
                _presenter.editRefund(user.getEmployee_id(), id, "2", "");
                break;
            case R.id.refused:
                alert_edit();
                break;
        }
    }

    /**
     * Asks for the rejection reason in a dialog that holds an EditText built in code. The negative
     * button has no listener and only closes the dialog.
     */
    public void alert_edit() {
        final EditText et = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请输入驳回信息").setIcon(android.R.drawable.sym_def_app_icon).setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Empty input only shows a toast and sends nothing. The dialog still closes,
                // because an AlertDialog button dismisses it after its listener runs.
                if (TextUtils.isEmpty(et.getText().toString())) {
                    showToastMsg("请输入驳回信息");
                } else {
                    // The reason is trimmed before it is sent with status "3".
                    _presenter.editRefund(user.getEmployee_id(), id, "3", et.getText().toString().trim());
                }
            }

        }).setNegativeButton("取消", null).show();
    }
}
