/*
 * Shows one admission-clue record: a student header, two tabbed pagers filled from the same detail
 * response, a horizontal timeline of status steps, and call actions for the record's main parent
 * contact. On creation the id and student name are read from the launch extras, the pagers are set
 * up, and the presenter is asked for the detail. initDetail receives the result, fills or
 * refreshes every view and keeps the data for later actions. Calling goes through the presenter
 * first, then a popup offers a network call or a normal dial, and the normal dial needs CALL_PHONE
 * permission and a confirmation before the dialer opens. A result of 5/5 from a child screen
 * reloads the detail.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.pojo.CallPhonePojo;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CustomerInformationPageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.PhoneInfoViewPageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.CustomerRelationFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceDetailPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceDetailView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.ViewUtils;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.CallPopupWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Iterator;
import java.util.List;

/**
 * 资源详情界面
 */

public class ResourceDetailActivity extends BaseActivity<ResourceDetailView, ResourceDetailPresenter> implements ResourceDetailView, CustomerRelationFragment.OnSelectDefault, AppCallPhoneListener.CallPhoneListener {

    /**
     * Position codes passed as the first argument of getViewToStatus for the first, middle and
     * last timeline item; they decide whether the end icon shows and on which side.
     */
    public static final int STATUS_START = 0;
    public static final int STATUS_CUSTOMER = 1;
    public static final int STATUS_END = 2;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.fixedIndicatorView)
    FixedIndicatorView fixedIndicatorView;
    @BindView(R.id.indicatorPager)
    ViewPager indicatorPager;
    @BindView(R.id.fi_phoneInfo)
    FixedIndicatorView fiPhoneInfo;
    @BindView(R.id.vp_phone_info)
    ViewPager vpPhoneInfo;
    @BindView(R.id.fm_phone_info)
    FrameLayout fmPhoneInfo;
    @BindView(R.id.ll_information_status)
    LinearLayout llInformationStatus;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.bottomDivider)
    View bottomDivider;
    @BindView(R.id.item_root)
    LinearLayout itemRoot;
    @BindView(R.id.pager_container)
    LinearLayout pagerContainer;
    /**
     * Adapter for the phone-info pager. It is created on the first detail and refreshed on later
     * loads, and onSelect calls into it, so it must exist before a child fragment reports a
     * selection.
     */
    private PhoneInfoViewPageAdapter pageAdapter;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_subName)
    TextView tvSubName;
    /**
     * Pairs fiPhoneInfo with vpPhoneInfo; initParent builds it before any detail arrives, and
     * initDetail attaches its adapter.
     */
    private IndicatorViewPager admissionCluesIndicatorViewPager;
    /**
     * Record id from the launch extras; used to load and reload the detail, to open the add-record
     * screen and in the network dial-out request.
     */
    private String id;
    /**
     * Pairs fixedIndicatorView with indicatorPager for the customer information tabs.
     */
    private IndicatorViewPager indicatorViewPager;

    private CustomerInformationPageAdapter customerInformationPageAdapter;
    /**
     * Last loaded detail; it stays null until the first initDetail, which is why call() and the
     * right button check it before use.
     */
    private ClueDetailResponse.ResultBean.DataBean dataBean;
    private CallPopupWindow callPopupWindow;
    /**
     * Name from the launch extras, not from the loaded detail; used as the popup title and as the
     * call name in every CallPhonePojo.
     */
    private String student_name;
    /**
     * Read once in initViews; its employee id goes to the presenter for both the call-options
     * request and the network dial-out.
     */
    private User user;
    /**
     * Built with this activity as its CallPhoneListener; each dial path hands it a CallPhonePojo
     * describing the call.
     */
    AppCallPhoneListener appCallPhoneListener;

    /**
     * Packs the id and student name under the keys onViewCreated reads back. The context is cast
     * to Activity, so callers must pass one.
     */
    public static void startFrom(Context context, String id, String student_name) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("student_name", student_name);
        LauncherManager.getLauncher().launch((Activity) context, ResourceDetailActivity.class, bundle);
    }

    @Override
    protected ResourceDetailPresenter createPresenterInstance() {
        return new ResourceDetailPresenter();
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // getExtras() is dereferenced directly, so the screen relies on being started with a
        // bundle, as startFrom does.
        id = getIntent().getExtras().getString("id");
        student_name = getIntent().getExtras().getString("student_name");
        initViews();
    }

    private void initViews() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Fixes the pager container height to the screen height minus the status bar and 44 dp.
        // Example: a 1920 px screen, a 72 px status bar and density 3 (44 dp = 132 px) give 1920 -
        // 72 - 132 = 1716 px.
        pagerContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dm.heightPixels - ViewUtils.statusHeight() - (int) ViewUtils.dip2px(visitActivity(), 44.0f)));
        // The phone-info pager has to exist before the detail arrives, since initDetail sets its
        // adapter without a null check.
        initParent();

        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, indicatorPager);
        // Draws a theme-colored bar, 5 units thick, under the selected tab.
        fixedIndicatorView.setScrollBar(new ColorBar(visitActivity(), getResources().getColor(R.color.theme_color), 5));
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        indicatorViewPager.setPageOffscreenLimit(3);
        // Selected tab text uses the theme color at size 14.4 and the others use color_333333 at
        // size 12; the listener blends between the two during a swipe.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.theme_color), getResources().getColor(R.color.color_333333)).setSize(14.400001f, 12.0f));

        // The request starts before user and appCallPhoneListener are assigned below; initDetail
        // uses neither, and both are only needed after a user action.
        _presenter.getDetail(id);
        // setNestedScrollingEnabled exists on View only from API 21; turning it off stops the
        // inner pager from taking part in the outer NestedScrollView's nested scrolling.
        if (Build.VERSION.SDK_INT >= 21) {
            indicatorPager.setNestedScrollingEnabled(false);
        }
        user = UserInfoManager.getUser();
        appCallPhoneListener = new AppCallPhoneListener(this);
    }

    /**
     * Starts the phone-info pager on its first tab without animation and keeps three offscreen
     * pages; its content comes later from initDetail.
     */
    private void initParent() {
        admissionCluesIndicatorViewPager = new IndicatorViewPager(fiPhoneInfo, vpPhoneInfo);
        admissionCluesIndicatorViewPager.setPageOffscreenLimit(3);
        admissionCluesIndicatorViewPager.setCurrentItem(0, false);
    }

    /**
     * Called with each detail result, whether first load or reload. It stores the data, fills the
     * header, creates each pager adapter once and only refreshes it afterwards, then rebuilds the
     * timeline.
     */
    @Override
    public void initDetail(ClueDetailResponse.ResultBean resultBean) {
        dataBean = resultBean.data;
        // A null avatar or one that is blank after trimming counts as missing, and the name text
        // is shown in place of the image.
        if(resultBean.data.avatar == null || resultBean.data.avatar.trim().equals("")){
            //没有头像时显示名字的最后两个字
            tvSubName.setVisibility(View.VISIBLE);
        }else {
            UGlide.loadCircleImg(visitActivity(),resultBean.data.avatar,ivAvatar,R.mipmap.ic_circle_head_default,R.mipmap.ic_circle_head_default);
            tvSubName.setVisibility(View.GONE);
        }
        tvName.setText(resultBean.data.student_name);

        //取名字最后两个字
        if (resultBean.data.student_name != null && resultBean.data.student_name.length() > 2) {
            tvSubName.setText(resultBean.data.student_name.substring(resultBean.data.student_name.length() - 2));
        } else if (TextUtils.isEmpty(resultBean.data.student_name)) {
            tvSubName.setText("佚名");
            tvName.setText("佚名");
        } else {
            tvSubName.setText(resultBean.data.student_name);
        }

        // Sex id "2" and "1" each pick one icon; any other id leaves the current image. The code
        // expects sex and its id to be present.
        if (resultBean.data.sex.id.equals("2")) {
            ivSex.setImageResource(R.mipmap.ic_crm_sex_girl);
        } else if (resultBean.data.sex.id.equals("1")) {
            ivSex.setImageResource(R.mipmap.ic_crm_sex_boy);
        }
        tvBirthday.setText(resultBean.data.birthday);

        // Later loads call refresh so the existing adapter and its fragments stay attached to the
        // FragmentManager.
        if (pageAdapter == null) {
            pageAdapter = new PhoneInfoViewPageAdapter(visitActivity(), getSupportFragmentManager(), resultBean.data);
            admissionCluesIndicatorViewPager.setAdapter(pageAdapter);
        } else {
            pageAdapter.refresh(resultBean.data);
        }

        if (customerInformationPageAdapter == null) {
            // The constructor takes the whole result, while refresh receives only its data part.
            customerInformationPageAdapter = new CustomerInformationPageAdapter(visitActivity(), getSupportFragmentManager(), resultBean);
            indicatorViewPager.setAdapter(customerInformationPageAdapter);
        } else {
            customerInformationPageAdapter.refresh(resultBean.data);
        }
        // Runs last, so the timeline always reflects the statuses of this response.
        initStudentStatus(resultBean.data.statusX);
    }

    /**
     * Numbering and up/down alternation advance after the first item and after each middle item
     * whose statusX is non-null; the last item uses the current values without advancing. Example
     * with four items where the second has null statusX: labels 01, 02, 02, 03 and layouts up,
     * plain line, down, up. A one-item list yields only a start item.
     */
    private void initStudentStatus(List<ClueDetailResponse.ResultBean.DataBean.StatusBean> statusX) {
        boolean isTopOrBottom = true;
        int size = 1;
        // Cleared before the null check, so a null or empty list leaves the timeline empty instead
        // of showing old items.
        llInformationStatus.removeAllViews();
        if (statusX != null && statusX.size() > 0) {
            for (int i = 0; i < statusX.size(); i++) {
                if (i == 0) {
                    llInformationStatus.addView(getViewToStatus(STATUS_START, statusX.get(i).title, statusX.get(i).content, statusX.get(i).created, "0" + size, statusX.get(i).statusX, isTopOrBottom));
                    isTopOrBottom = !isTopOrBottom;
                    size++;
                } else if (i == statusX.size() - 1) {
                    llInformationStatus.addView(getViewToStatus(STATUS_END, statusX.get(i).title, statusX.get(i).content, statusX.get(i).created, "0" + size, statusX.get(i).statusX, isTopOrBottom));
                } else {
                    llInformationStatus.addView(getViewToStatus(STATUS_CUSTOMER, statusX.get(i).title, statusX.get(i).content, statusX.get(i).created, "0" + size, statusX.get(i).statusX, isTopOrBottom));
                    if (statusX.get(i).statusX != null) {
                        isTopOrBottom = !isTopOrBottom;
                        size++;
                    }
                }
            }
        }


    }

    /**
     * Forwards the index chosen in CustomerRelationFragment to the phone-info adapter.
     */
    @Override
    public void onSelect(int index) {
        pageAdapter.setSelectFragment(index);
    }

    //上下，左中右不同类型
    public View getViewToStatus(int pp, String title, String ctx, String time, String size, String pictureStatus, boolean isTopOrBottom) {
        View view;

        if (pictureStatus == null) {
            view = View.inflate(visitActivity(), R.layout.item_customer_status_line, null);
            TextView tvStatusContext = (TextView) view.findViewById(R.id.tvStatusContext);
            ImageView ivStatusImg = (ImageView) view.findViewById(R.id.ivStatusImg);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivStatusImg.getLayoutParams();

            tvStatusContext.setText(ctx);
            switch (pp) {
                case STATUS_CUSTOMER:
                    ivStatusImg.setVisibility(View.GONE);
                    break;
                // A start line item keeps the icon visibility and gravity set in its layout.
                case STATUS_START:
                    break;
                case STATUS_END:
                    ivStatusImg.setVisibility(View.VISIBLE);
                    // The gravity edit takes effect only once the params are set back on the view.
                    layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    ivStatusImg.setLayoutParams(layoutParams);
                    break;
            }
        } else {
            if (isTopOrBottom) {
                view = View.inflate(visitActivity(), R.layout.item_customer_status_up, null);
            } else {
                view = View.inflate(visitActivity(), R.layout.item_customer_status_down, null);
            }
            ImageView ivStatusImg = (ImageView) view.findViewById(R.id.ivStatusImg);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivStatusImg.getLayoutParams();
            switch (pp) {
                case STATUS_START:
                    ivStatusImg.setVisibility(View.VISIBLE);
                    layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    ivStatusImg.setLayoutParams(layoutParams);
                    break;
                case STATUS_CUSTOMER:
                    ivStatusImg.setVisibility(View.GONE);
                    break;
                case STATUS_END:
                    ivStatusImg.setVisibility(View.VISIBLE);
                    layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    ivStatusImg.setLayoutParams(layoutParams);
                    break;
            }
            TextView tvStatusName = (TextView) view.findViewById(R.id.tvStatusName);
            TextView tvStatusNum = (TextView) view.findViewById(R.id.tvStatusNum);
            TextView tvStatusContext = (TextView) view.findViewById(R.id.tvStatusContext);
            TextView tvStatusTime = (TextView) view.findViewById(R.id.tvStatusTime);
            TextView tvStatusLine = (TextView) view.findViewById(R.id.tvStatusLine);
            ImageView ivStatusImgYuan = (ImageView) view.findViewById(R.id.ivStatusImgYuan);
            LinearLayout llStatusUp = (LinearLayout) view.findViewById(R.id.llStatusUp);
            LinearLayout llStatusContext = (LinearLayout) view.findViewById(R.id.llStatusContext);

            // Status "1" shows the content block with the theme-colored line and the filled circle
            // icon.
            if (pictureStatus.equals("1")) {
                llStatusContext.setVisibility(View.VISIBLE);
                ivStatusImg.setImageResource(R.mipmap.crm_customer_start);
                tvStatusLine.setBackgroundColor(ContextCompat.getColor(visitActivity(), R.color.theme_color));
                llStatusUp.setBackgroundResource(R.drawable.crm_customer_blue_light);
                ivStatusImgYuan.setImageResource(R.mipmap.crm_studetail_circleyes);
            } else if (pictureStatus.equals("2")) {
                // INVISIBLE hides the content but keeps its space in the layout, unlike GONE.
                llStatusContext.setVisibility(View.INVISIBLE);
                ivStatusImg.setImageResource(R.mipmap.crm_customer_end);
                tvStatusLine.setBackgroundColor(ContextCompat.getColor(visitActivity(), R.color.color_cecece));
                llStatusUp.setBackgroundResource(R.drawable.crm_customer_blue);
                ivStatusImgYuan.setImageResource(R.mipmap.crm_studetail_circleno);
            }
            tvStatusName.setText(title);
            tvStatusContext.setText(ctx);
            tvStatusNum.setText(size);
            tvStatusTime.setText(time);
        }

        // All three item layouts contain flStatus, so every branch gets zero width with weight 1
        // in LinearLayout params.
        FrameLayout flStatus = (FrameLayout) view.findViewById(R.id.flStatus);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        flStatus.setLayoutParams(param);

        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_detail;
    }

    /**
     * The phone icon starts the call flow; the add icon opens the record screen for this id.
     */
    @OnClick({R.id.iv_add_record, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                call();
                break;
            case R.id.iv_add_record:
                AddConnectRecordActivity.startFrom(visitActivity(), id);
                break;
        }
    }

    /**
     * Needs a loaded detail. Takes the first parent whose is_main is "1"; when none exists or its
     * phone is null or empty, a toast is shown instead. Otherwise the presenter gets that parent
     * and the employee id.
     */
    private void call() {
        if (dataBean == null) {
            showToastMsg(R.string.get_message_fail);
            return;
        }
        ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean = null;
        for (ClueDetailResponse.ResultBean.DataBean.ParentBean data : dataBean.parent) {
            // Calling equals on the constant keeps a null is_main from throwing.
            if ("1".equals(data.is_main)) {
                parentBean =data;
                break;
            }
        }
        if (parentBean == null || parentBean.phone == null || parentBean.phone.length() <= 0) {
            showToastMsg("电话为空");
        } else {
            _presenter.getCallNos2(parentBean,user.getEmployee_id());
        }
    }

    /**
     * Opens the input screen with the loaded detail, and does nothing but toast until initDetail
     * has run.
     */
    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);
        if (dataBean == null) {
            showToastMsg(R.string.get_message_fail);
            return;
        }
        ResourceInputActivity.startFrom(visitActivity(), dataBean);
    }

    /**
     * Only requestCode 5 with resultCode 5 reloads; the reload comes back through initDetail,
     * which refreshes the existing adapters.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 5) {
            //刷新
            _presenter.getDetail(id);
        }
    }

    /**
     * Normal-dial entry used by the popup's normal option and by the fallback button of
     * errorDialout. With CALL_PHONE already granted it goes straight to the confirmation dialog;
     * otherwise it asks for the permission first.
     */
    @Override
    public void call(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        if (!PermissionsManager.getInstance().hasPermission(visitActivity(), Manifest.permission.CALL_PHONE)) {
            toCallPermission(data);
        } else {
            //拨打电话
            callPhone(data);
        }
    }

    /**
     * Callbacks from CallPhoneListener; this screen does nothing when they fire.
     */
    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {

    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {

    }

    /**
     * Asks for CALL_PHONE; a grant continues to the same confirmation dialog as the granted path
     * in call, and a denial shows a toast naming the permission.
     */
    private void toCallPermission(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.CALL_PHONE
        }, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                //拨打电话
                callPhone(data);
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }
        });
    }

    /**
     * SOURCE retention drops this annotation at compile time, so it carries nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomerInfoStatus {

    }


    /**
     * Confirmation dialog that neither an outside touch nor the back key can dismiss. Confirming
     * records the call details on the listener, then opens the dialer with the number filled in;
     * ACTION_DIAL leaves the final dial to the user.
     */
    private void callPhone(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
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
                        // The listener receives the task code, parent id, student name, number and
                        // call type "1" before the dialer opens.
                        appCallPhoneListener.setCallPhonePojo(
                                new CallPhonePojo()
                                        .setTask(getTaskCode())
                                        .setCallIdTo(data.id)
                                        .setCallNameTo(student_name)
                                        .setCallNumberTo(data.phone)
                                        .setCallType("1")
                        );
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data2 = Uri.parse("tel:" + data.phone);
                        intent.setData(data2);
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create()
                .show();

    }

    /**
     * Logs the simple class name and returns its hash from HString.makeMd5, so every call from
     * this screen carries the same task code.
     */
    public String getTaskCode() {
        String taskCode = this.getClass().getSimpleName();
        ULog.i(taskCode);
        return HString.makeMd5(taskCode);
    }

    /**
     * State defaults to "1" and is replaced by the statusX of any entry whose name matches the
     * network-call label; with several matches the last one wins. The popup is shown first, then
     * given that state and the student name as its title.
     */
    @Override
    public void call2(List<GetApplyStateResponse.Result> data,final ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean) {
        String state = "1";
        for (GetApplyStateResponse.Result r : data) {
            if (r.name.equals("网络电话")) {
                state = r.statusX;
            }
        }

        displayCallPopupWindow(itemRoot, parentBean);
        callPopupWindow.onlyStatus(state);
        callPopupWindow.setTitle(student_name);
    }

    /**
     * Network dial-out path: the listener gets the task code, parent id and name, with no number
     * or call type set, and a connecting toast appears.
     */
    @Override
    public void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        appCallPhoneListener.setCallPhonePojo(
                new CallPhonePojo()
                        .setTask(getTaskCode())
                        .setCallIdTo(data.id)
                        .setCallNameTo(student_name));
        showToastMsg("正在连接中……");
    }

    /**
     * Shows the server message with a choice to fall back to a normal call, which reruns the
     * permission-and-confirm path for the same parent.
     */
    @Override
    public void errorDialout(final ClueDetailResponse.ResultBean.DataBean.ParentBean data,String msg) {

        new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg(msg)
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
                .create()
                .show();
    }

    /**
     * The popup is created once and reused, but its delegate is replaced on each show so both
     * options act on the parent passed in now. The normal option goes to the dialer path, and the
     * network option asks the presenter to dial out with the employee id and record id. It appears
     * at the bottom of the window that holds fatherView.
     */
    private void displayCallPopupWindow(View fatherView, final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        if (callPopupWindow == null) {
            callPopupWindow = new CallPopupWindow(this);
        }
        callPopupWindow.setDelegate(new CallPopupWindow.CallDelegate() {

            @Override
            public void onNormal() {
                // 弹出手机系统拨号界面
                call(data);
                ULog.e("onNormal");

            }

            @Override
            public void onOnly() {
                    //调用网络接口，开始通话
                ULog.e("onOnly");
                _presenter.dialout(data,user.getEmployee_id(),id);
            }
        });
        callPopupWindow.showAtLocation(fatherView, Gravity.BOTTOM, 0, 0);
    }

}
