/*
 * Shows one parent contact of a lead, lets the user make that contact the default, and places
 * phone calls to it. Arguments from newInstance supply the contact, the full lead bean, the lead
 * id and the contact's position; onViewCreated reads them and renders the name, relation, masked
 * phone and default-contact badge. Tapping the phone asks the presenter for call options, which
 * come back through call2 and open a bottom popup offering a normal dial or a network call through
 * the presenter. A failed network call offers normal dialing instead. Saving the default reports
 * the position to the host activity, which must implement OnSelectDefault.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CustomerInfoPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInfoView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.CallPopupWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.util.List;

public class CustomerRelationFragment extends BaseFragment<CustomerInfoView, CustomerInfoPresenter>
        implements CustomerInfoView, AppCallPhoneListener.CallPhoneListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_relation)
    TextView tvRelation;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.defaultContactPeople)
    TextView defaultContactPeople;
    /**
     * The contact shown; its is_main flag drives the badge and is rewritten by showDefault and
     * hideDefault.
     */
    private ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean;
    private String clueId;
    private ClueDetailResponse.ResultBean.DataBean dataBean;
    private User user;
    /**
     * Index of this contact among the lead's parents, reported back through onSelectDefault when a
     * default is saved.
     */
    private int pos;
    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    private OnSelectDefault onSelectDefault;

    public CustomerRelationFragment() {
    }

    public static CustomerRelationFragment newInstance(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean,
                                                       int pos,
                                                       String id,
                                                       ClueDetailResponse.ResultBean.DataBean result) {
        CustomerRelationFragment fragment = new CustomerRelationFragment();
        Bundle args = new Bundle();
        args.putSerializable("parent_bean", parentBean);
        args.putSerializable("data_bean", result);
        args.putString("id", id);
        args.putInt("position", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnSelectDefault throws, so the host must
        // implement it.
        if (context instanceof OnSelectDefault) {
            onSelectDefault = (OnSelectDefault) context;
        } else {
            throw new RuntimeException(context.toString() + " 必须实现 OnSelectDefault");
        }
    }

    @Override
    protected CustomerInfoPresenter createPresenterInstance() {
        return new CustomerInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_info;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
        // The listener must exist before any call path runs, because callPhone and callDialout
        // store the call details in it.
        appCallPhoneListener = new AppCallPhoneListener(this);
        if (getArguments() != null) {
            parentBean = (ClueDetailResponse.ResultBean.DataBean.ParentBean) getArguments().getSerializable("parent_bean");
            dataBean = (ClueDetailResponse.ResultBean.DataBean) getArguments().getSerializable("data_bean");
            clueId = getArguments().getString("id");
            pos = getArguments().getInt("position");
            tvName.setText(TextUtils.isEmpty(parentBean.name) ? "未知" : parentBean.name);
            tvRelation.setText(TextUtils.isEmpty(parentBean.relation) ? "未知" : parentBean.relation);
            // The shown number is masked by hidePhoneNumberXBits with positions 4 and 8, while the
            // full number stays in parentBean for dialing.
            tvPhone.setText(TextUtils.isEmpty(parentBean.phone) ? "未知" : CommonUtils.hidePhoneNumberXBits(parentBean.phone, 4, 8));
            setDefault();
        }
    }

    /**
     * Renders the badge from is_main. "2" shows a prompt whose click asks the presenter to save
     * this contact as default, and "1" shows a greyed label; any other value leaves the badge as
     * it was. Any exception, such as one from views or an activity that are not ready, is logged
     * and ignored.
     */
    private void setDefault() {
        try {
            if (parentBean.is_main.equals("2")) {
                defaultContactPeople.setText("设为\n默认\n联系人");
                defaultContactPeople.setBackgroundColor(getResources().getColor(R.color.theme_color));
                defaultContactPeople.setTextColor(ContextCompat.getColor(visitActivity(), R.color.white));
                defaultContactPeople.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _presenter.saveDefaultContact(user.getEmployee_id(), parentBean.id, clueId);//默认联系人
                    }
                });
            } else if (parentBean.is_main.equals("1")) {
                defaultContactPeople.setText("默认\n联系人");
                defaultContactPeople.setTextColor(ContextCompat.getColor(visitActivity(), R.color.color_c1c1c1));
                defaultContactPeople.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        } catch (Exception extra) {
            ULog.d("CustomerRelationFragment 等待初始化");
        }

    }

    @OnClick({R.id.tv_phone, R.id.defaultContactPeople})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                String phone = parentBean.phone;
                // An empty or null number stops here with a toast, before any presenter request is
                // made.
                if (phone == null || phone.length() <= 0) {
                    showToastMsg("电话为空");
                    return;
                }
                // The presenter answers through call2 with the call options for this contact.
                _presenter.getCallNos2(parentBean, user.getEmployee_id());
                break;
            case R.id.defaultContactPeople:
                // Nothing is done here for the badge, because setDefault attaches its own click
                // listener to it.
                break;
        }
    }

    /**
     * 保存成功
     */
    @Override
    public void saveSuccess() {
        // Reports this contact's position to the host once the presenter confirms the save.
        onSelectDefault.onSelect(pos);
    }

    /**
     * 显示默认联系人
     */
    @Override
    public void showDefault() {
        // showDefault and hideDefault change only the local flag and redraw the badge, with no
        // request to the server.
        parentBean.is_main = "1";
        setDefault();
    }

    @Override
    public void hideDefault() {
        parentBean.is_main = "2";
        setDefault();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectDefault = null;
    }

    /**
     * Dials through the system dialer and requests CALL_PHONE first if it has not been granted. If
     * the permission is denied, a toast is shown and nothing is dialed.
     */
    @Override
    public void call(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        boolean hasPermissionPhone = PermissionsManager.getInstance().hasPermission(visitActivity(), Manifest.permission.CALL_PHONE);
        if (!hasPermissionPhone) {
            toCallPermission(data);
        } else {
            callPhone(data);
        }
    }

    private void toCallPermission(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {

                    @Override
                    public void onGranted() {
                        callPhone(data);
                    }

                    @Override
                    public void onDenied(String permission) {
                        showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
                    }
                });
    }

    /**
     * Asks for confirmation in a dialog that outside touches and the back key cannot dismiss. Only
     * the right button records the call and opens the dialer with ACTION_DIAL, which fills in the
     * number but does not place the call.
     */
    private void callPhone(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        // The call record carries call type "1" and this class's MD5 task code,
                        // and it is named after the student from dataBean rather than the parent.
                        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                                .setCallIdTo(data.id).setCallNameTo(dataBean.student_name)
                                .setCallNumberTo(data.phone).setCallType("1"));
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        //  url 是电话号码  例如：10086
                        Uri data2 = Uri.parse("tel:" + data.phone);
                        intent.setData(data2);
                        //开启系统拨号器
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create().show();

    }

    AppCallPhoneListener appCallPhoneListener;

    /**
     * Hashes the class's simple name with MD5, so every instance of a given class yields the same
     * task code.
     */
    public String getTaskCode() {
        String simpleName = getClass().getSimpleName();
        ULog.i(simpleName);
        return HString.makeMd5(simpleName);
    }


    private CallPopupWindow callPopupWindow;

    @Override
    public void call2(List<GetApplyStateResponse.Result> results, ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        // The network-call status defaults to "1" and takes statusX from the result named "网络电话";
        // if several results match, the last one wins.
        String statusX = "1";
        for (GetApplyStateResponse.Result result : results) {
            if (result.name.equals("网络电话")) {
                statusX = result.statusX;
            }
        }
        // The popup is shown before its status and title are set, so these calls update a window
        // that is already visible.
        displayCallPopupWindow(getView(), data);
        callPopupWindow.onlyStatus(statusX);
        callPopupWindow.setTitle(dataBean.student_name);
    }

    @Override
    public void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        // Unlike callPhone, this records only the task, callee id and student name, with no number
        // or call type.
        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode())
                .setCallIdTo(data.id).setCallNameTo(dataBean.student_name));
        showToastMsg("正在连接中……");
    }

    /**
     * Shows the network-call error text and offers a normal call, which goes back through call and
     * its permission check.
     */
    @Override
    public void errorDialout(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String s) {
        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg(s)
                .leftButtonText("取消")
                .rightButtonText("普通呼叫")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        call(data);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create().show();
    }

    /**
     * Reuses one popup per fragment but replaces its delegate on each display, so the buttons act
     * on the latest contact. onNormal dials through call, and onOnly asks the presenter for a
     * network call with the employee id and the lead id.
     */
    private void displayCallPopupWindow(View parent,
                                        final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        if (callPopupWindow == null) {
            callPopupWindow = new CallPopupWindow(getActivity());
        }

        callPopupWindow.setDelegate(new CallPopupWindow.CallDelegate() {
            @Override
            public void onNormal() {
                call(data);
                ULog.e("onNormal");
            }

            @Override
            public void onOnly() {
                ULog.e("onOnly");
                _presenter.dialout(data, user.getEmployee_id(), dataBean.id);
            }
        });

        //设置Popupwindow显示位置（从底部弹出）
        callPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * callFinish and setCallPhonePojo have empty bodies, so the fragment does nothing when the
     * listener invokes them.
     */
    @Override
    public void callFinish(CallPhonePojo pojo) {

    }

    @Override
    public void setCallPhonePojo(CallPhonePojo pojo) {

    }

    /**
     * Implemented by the host activity to learn which contact position was saved as default.
     */
    public interface OnSelectDefault {
        void onSelect(int pos);
    }
}
