/*
 * Shows a data dashboard with four sections: an operations summary, health indexes, a market
 * briefing and an academic briefing. When its view is created it reads the current user and asks
 * the presenter for each section. The presenter answers through the DataView provider methods,
 * which write the returned values into the bound text views. Popup menus switch the market and
 * academic sections between personal and team mode, stored in two enum fields. Those fields decide
 * which views a market response fills and which detail screen a tap opens. The health filter keeps
 * its year, month and campus list in fields so later requests reuse them together.
 */
package com.solrolor.hopeartsschool.ui.homedata.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BiDetailsActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKePersonalActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.BuKeTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.ClassEducationPersonalActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.ClassEducationTeamActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.DailyCampusSelectActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.MarketUserCheckActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.PersonalMarketActivity;
import com.solrolor.hopeartsschool.ui.homedata.avtivity.TeamMarketActivity;
import com.solrolor.hopeartsschool.ui.homedata.presenter.DataPresenter;
import com.solrolor.hopeartsschool.ui.homedata.view.DataView;
import com.solrolor.hopeartsschool.ui.homepage.activity.MyStudentsActivity;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.pickerview.TimePickerView;
import com.solrolor.hopeartsschool.widget.popupwindow.SelectPicWindow;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as both the view bound to DataPresenter and the owner of the popups and filter state. Every
 * refresh method reads the user field, so the field must be set first; onViewCreated sets it
 * before any request.
 */
public class DataFragment extends BaseFragment<DataView, DataPresenter> implements DataView {
    @BindView(R.id.yibuke)
    TextView yibuke;
    @BindView(R.id.chengjiaoliang)
    TextView chengjiaoliang;
    @BindView(R.id.banjun)
    TextView banjun;
    @BindView(R.id.chuqinlv)
    TextView chuqinlv;
    @BindView(R.id.huifangliang)
    TextView huifangliang;
    @BindView(R.id.manbanlv)
    TextView manbanlv;
    @BindView(R.id.manyuanlv)
    TextView manyuanlv;
    @BindView(R.id.shishengbi)
    TextView shishengbi;
    @BindView(R.id.xufeilv)
    TextView xufeilv;
    @BindView(R.id.zaidurenshu)
    TextView zaidurenshu;
    @BindView(R.id.daibanliang)
    TextView daibanliang;
    @BindView(R.id.xufeirenci)
    TextView xufeirenci;
    @BindView(R.id.paidanliang)
    TextView paidanliang;
    @BindView(R.id.dainhualiang)
    TextView dainhualiang;
    @BindView(R.id.zhengbaoliang)
    TextView zhengbaoliang;
    @BindView(R.id.revenue)
    TextView revenue;
    @BindView(R.id.signCount)
    TextView signCount;
    @BindView(R.id.classCount)
    TextView classCount;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.geRenJiaoWu)
    TextView geRenJiaoWu;
    @BindView(R.id.TeamJiaoWu)
    ImageView TeamJiaoWu;
    /**
     * Starts empty and is replaced wholesale by providerCampusDate. The time picker's listener
     * then sends it together with the chosen year and month.
     */
    private List<String> campusId = new ArrayList<>();
    private SelectPicWindow selectPicWindow;
    /**
     * Both stay null until a date is picked in the time picker. The initial health load passes
     * empty strings instead, while a campus choice made before any date choice passes these nulls.
     */
    private String year, month;
    private TimePickerView timePickerView;
    boolean isPersonalMarket = true;//是否是个人市场简报
    boolean isPersonalEducational = true;//是否是个人教务简报
    /**
     * Read when each market response arrives to pick the personal or team text views. Its code,
     * "1" for personal and "2" for team, goes to the market detail screens.
     */
    private MarketDailyType marketDailyType = MarketDailyType.personal;
    private EducatioDailyType educatioDailyType = EducatioDailyType.personal;
    /**
     * Each popup is built on first use and then reused, so its labels and callback are set only
     * once.
     */
    private SelectPicWindow selectEducationWindow;
    private SelectPicWindow selectMarketWindow;
    private User user;
    /**
     * Holds the last team-member list handed to providerMarketUser, including a null or empty one.
     */
    private List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> dataBeans;
    @BindView(R.id.chengjiaoliangTuanDui)
    TextView chengjiaoliangTuanDui;
    @BindView(R.id.dainhualiangTuanDui)
    TextView dainhualiangTuanDui;
    @BindView(R.id.paidanliangTuanDui)
    TextView paidanliangTuanDui;
    @BindView(R.id.personalMarketView)
    LinearLayout personalMarketView;
    @BindView(R.id.teamMarketView)
    LinearLayout teamMarketView;

    public static DataFragment newInstance() {
        return new DataFragment();
    }

    /**
     * Revenue and class consumption are both formatted with the money-unit string, and enrolment
     * with the person-unit string.
     */
    @Override
    public void providerOperationDaily(GetOperationDailyResponse.OperationDaily operationDaily) {
        revenue.setText(getString(R.string.text_money_unit, operationDaily.revenue));
        classCount.setText(getString(R.string.text_money_unit, operationDaily.class_consumption));
        signCount.setText(getString(R.string.text_person_unit, operationDaily.enrolment_time));
    }

    /**
     * Each health value is shown exactly as the response holds it, with no formatting or unit
     * added.
     */
    @Override
    public void providerBiHealth(GetHealthIndexResponse.BiHealth biHealth) {
        chuqinlv.setText(biHealth.rttendance_rate);
        banjun.setText(biHealth.class_average);
        manyuanlv.setText(biHealth.full_garden_rate);
        shishengbi.setText(biHealth.teacher_student_ratio);
        manbanlv.setText(biHealth.full_class_rate);
        xufeilv.setText(biHealth.renewal_rate);
        zaidurenshu.setText(biHealth.number_of_enrolment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected DataPresenter createPresenterInstance() {
        return new DataPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The user is loaded before the four refreshes because each one reads the employee id from
        // it. The market mode is reset to personal, so the first market response fills the
        // personal views.
        user = UserInfoManager.getUser();
        marketDailyType = MarketDailyType.personal;
        refreshOperationDaily();
        // A null campus or member list means no filter on these first requests.
        refreshMarketBriefing(null);
        refreshHealth("", "", null);
        refreshAcademic(null);
    }

    public void refreshMarketBriefing(List<String> campusId) {
        _presenter.getMarketBriefing(user.getEmployee_id(), campusId);
    }

    public void refreshAcademic(List<String> campusId) {
        _presenter.getAcademic(user.getEmployee_id(), user.getMerchantId(), campusId);
    }

    public void refreshOperationDaily() {
        _presenter.getOperationDaily(user.getEmployee_id());
    }

    public void refreshHealth(String year, String month, List<String> campusId) {
        _presenter.getHealthIndex(user.getEmployee_id(), year, month, campusId);
    }

    /**
     * Hides or shows the fragment's root view with its visibility hint. getView is null until the
     * view exists, so an early hint only updates the superclass state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);
    }

    @Override
    public void providerSelectDate(String beginDate, String endDate) {

    }

    @OnClick({R.id.revenueView, R.id.classCountView, R.id.signCountView,
            R.id.daibanliangView, R.id.yibukeView, R.id.huifangliangView,
            R.id.paiDanTeamClick, R.id.youXiaoPhoneTeamClick, R.id.chengjiaoTeamClick,
            R.id.paiDanPersonalClick, R.id.youXiaoPhoneClick, R.id.chengjiaoClick,
            R.id.marketPersonalDaily,
            R.id.healthCheck,
            R.id.marketDailyCheck,
            R.id.TeamJiaoWu,
            R.id.geRenJiaoWu,
            R.id.marketTeamDaily

    })
    public void onViewClicked(View view) {
        // Routes each bound click; ids not listed in the OnClick annotation never reach this
        // switch.
        switch (view.getId()) {
            case R.id.revenueView://营收
                // The detail screen gets a section code: "1" for revenue, "2" for class
                // consumption, "3" for enrolment.
                BiDetailsActivity.startFrom(visitActivity(), "1");
                break;
            case R.id.classCountView://课耗
                BiDetailsActivity.startFrom(visitActivity(), "2");
                break;
            case R.id.signCountView:
                BiDetailsActivity.startFrom(visitActivity(), "3");
                break;
            case R.id.daibanliangView://待办量
                // The current academic mode picks the personal or the team screen. Both enum
                // constants are covered, so a click always opens one of them.
                switch (educatioDailyType) {
                    case personal:
                        ClassEducationPersonalActivity.startFrom(visitActivity());
                        break;
                    case team:
                        ClassEducationTeamActivity.startFrom(visitActivity());
                        break;
                }

                break;
            case R.id.yibukeView://已补课
                switch (educatioDailyType) {
                    case personal:
                        BuKePersonalActivity.startFrom(visitActivity());
                        break;

                    case team:
                        BuKeTeamActivity.startFrom(visitActivity());
                        break;
                }
                break;
            case R.id.huifangliangView://回访量
                MyStudentsActivity.startFrom(visitActivity());
                break;
            case R.id.paiDanTeamClick://派单量
                // First argument is the metric code: 1 for dispatches, 2 for effective calls, 3
                // for deals. The second is the mode code; in team mode getN gives "2".
                TeamMarketActivity.startFrom(visitActivity(), "1", marketDailyType.getN());
                break;
            case R.id.youXiaoPhoneTeamClick://有效电话
                TeamMarketActivity.startFrom(visitActivity(), "2", marketDailyType.getN());
                break;
            case R.id.chengjiaoTeamClick://成交
                TeamMarketActivity.startFrom(visitActivity(), "3", marketDailyType.getN());
                break;

            case R.id.paiDanPersonalClick://派单量
                PersonalMarketActivity.startFrom(visitActivity(), "1", marketDailyType.getN());
                break;
            case R.id.youXiaoPhoneClick://有效电话
                PersonalMarketActivity.startFrom(visitActivity(), "2", marketDailyType.getN());
                break;
            case R.id.chengjiaoClick://成交
                PersonalMarketActivity.startFrom(visitActivity(), "3", marketDailyType.getN());
                break;

            // The personal and team header buttons open the same popup, so the user can switch in
            // either direction from either panel.
            case R.id.marketPersonalDaily://市场部切换
            case R.id.marketTeamDaily://市场部切换
                showMarketSelect();
                break;
            case R.id.geRenJiaoWu://教务部切换
                showEducationSelect();
                break;
            case R.id.healthCheck://经营状况切换
                showSelectPic();
                break;

            case R.id.marketDailyCheck:
                // The same check screen serves both briefings: mode 1 from the market check
                // button, mode 2 from the team academic icon. That icon is visible only in team
                // academic mode.
                MarketUserCheckActivity.startFrom(visitActivity(), 1);
                break;

            case R.id.TeamJiaoWu:
                MarketUserCheckActivity.startFrom(visitActivity(), 2);
                break;
        }
    }

    private void showEducationSelect() {
        // Built once; the "take" slot is labelled personal and the "select" slot team, so
        // onTakePicture means personal mode.
        if (selectEducationWindow == null) {
            selectEducationWindow = new SelectPicWindow(visitActivity());
            selectEducationWindow.setSelect_picture("团队教务简报");
            selectEducationWindow.setTake_picture("个人教务简报");
            selectEducationWindow.setOutsideTouchable(true);
            selectEducationWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    educatioDailyType = EducatioDailyType.personal;
                    isPersonalEducational = true;
                    geRenJiaoWu.setText("个人教务简报");
                    TeamJiaoWu.setVisibility(View.GONE);
                    // Switching mode always refreshes with a null list, so any member filter
                    // chosen earlier is dropped.
                    refreshAcademic(null);
                }

                @Override
                public void onSelectPicture() {
                    educatioDailyType = EducatioDailyType.team;
                    isPersonalEducational = false;
                    geRenJiaoWu.setText("团队教务简报");
                    TeamJiaoWu.setVisibility(View.VISIBLE);
                    refreshAcademic(null);
                }
            });
        }
        // Anchored to the root container and shown at the bottom of the screen.
        selectEducationWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    private void showMarketSelect() {
        if (selectMarketWindow == null) {
            selectMarketWindow = new SelectPicWindow(visitActivity());
            selectMarketWindow.setSelect_picture("团队市场简报");
            selectMarketWindow.setTake_picture("个人市场简报");
            selectMarketWindow.setOutsideTouchable(true);
            selectMarketWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    marketDailyType = MarketDailyType.personal;
                    isPersonalMarket = true;
                    // Panels are swapped and the mode set before the request, so
                    // providerMarketInfo writes the response into the panel now showing.
                    personalMarketView.setVisibility(View.VISIBLE);
                    teamMarketView.setVisibility(View.GONE);
                    refreshMarketBriefing(null);
                }

                @Override
                public void onSelectPicture() {
                    marketDailyType = MarketDailyType.team;
                    isPersonalMarket = false;
                    personalMarketView.setVisibility(View.GONE);
                    teamMarketView.setVisibility(View.VISIBLE);
                    // Requests the team briefing with no member filter; the answer lands in the
                    // team views because the mode is already team.
                    refreshMarketBriefing(null);
                }
            });
        }
        selectMarketWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    private void showSelectPic() {
        if (selectPicWindow == null) {
            selectPicWindow = new SelectPicWindow(visitActivity());
            selectPicWindow.setSelect_picture("选择校区");
            selectPicWindow.setTake_picture("选择时间");
            selectPicWindow.setOutsideTouchable(true);
            selectPicWindow.setCallBack(new SelectPicWindow.CallBack() {
                @Override
                public void onTakePicture() {
                    // The picker and its listener are built once and then reused. The listener
                    // reads the year, month and campusId fields each time it fires, not copies
                    // taken when it was built.
                    if (timePickerView == null) {
                        timePickerView = new TimePickerView(visitActivity(), TimePickerView.Type.YEAR_MONTH);
                        timePickerView.setTime(DateUtil.getDateByOffset(new Date(), 11, 1));
                        timePickerView.setCyclic(false);
                        timePickerView.setCancelable(true);
                        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date) {
                                // The year is four digits and the month a zero-padded two-digit
                                // string, matching what getHealthIndex receives.
                                year = DateUtil.getStringByFormat(date, "yyyy");
                                month = DateUtil.getStringByFormat(date, "MM");
                                // Sends the current campusId, so a campus choice made earlier
                                // still applies when only the date changes.
                                _presenter.getHealthIndex(user.getEmployee_id(), year, month, campusId);
                            }
                        });
                    }
                    timePickerView.show();
                }

                @Override
                public void onSelectPicture() {
                    // Opens the campus selection screen in mode 2 instead of showing a list inside
                    // this fragment.
                    DailyCampusSelectActivity.startFrom(visitActivity(), 2);
                }
            });
        }
        selectPicWindow.showAtLocation(container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void providerMarketInfo(GetMarketBriefingResponse.MarketBriefing marketBriefing) {
        // The mode is read when the response arrives, not when it was requested. If the user
        // switches mode while a request is in flight, the result goes into the new mode's views.
        switch (marketDailyType) {
            case personal:
                // 个人
                paidanliang.setText(marketBriefing.dispatch_quantity);
                dainhualiang.setText(marketBriefing.effective_call_volume);
                chengjiaoliang.setText(marketBriefing.volume);
                break;

            case team:
                // 团队
                paidanliangTuanDui.setText(marketBriefing.dispatch_quantity);
                dainhualiangTuanDui.setText(marketBriefing.effective_call_volume);
                chengjiaoliangTuanDui.setText(marketBriefing.volume);
                break;
        }
    }

    @Override
    public void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> result) {
        // A non-empty list shows the team panel but leaves marketDailyType unchanged. Later market
        // responses still follow that field, not the visible panel.
        this.dataBeans = result;
        if (result != null && !result.isEmpty()) {
            isPersonalMarket = false;
            personalMarketView.setVisibility(View.GONE);
            teamMarketView.setVisibility(View.VISIBLE);
        } else {
            showToastMsg("暂无团队简报");
        }

    }

    @Override
    public void providerCampusDate(List<String> allcampuId) {
        // The stored year and month go out with the new campus list; they are null if no date has
        // been picked yet.
        campusId = allcampuId;
        refreshHealth(year, month, campusId);
    }

    @Override
    public void providerEducationDaily(GetAcademicResponse.ResultBean getAcademicResponse) {
        // The fields do not map by name: examination_num fills the make-up class view and
        // examination fills the other exam-related view.
        xufeirenci.setText(getAcademicResponse.renew_num);
        daibanliang.setText(getAcademicResponse.class_student_num);
        yibuke.setText(getAcademicResponse.examination_num);
        zhengbaoliang.setText(getAcademicResponse.examination);
        huifangliang.setText(getAcademicResponse.return_volume_num);
    }

    /**
     * A non-null list filters the market briefing to the chosen members, and the current mode
     * still decides which views are filled.
     */
    @Override
    public void providerCheckUser(List<String> result) {
        refreshMarketBriefing(result);
    }

    @Override
    public void providerEduCheckUser(List<String> result) {
        // Refreshes the academic briefing for the chosen members; note that providerEducationDaily
        // writes to the same views in both modes.
        refreshAcademic(result);
    }

    /**
     * These getters expose the current modes through DataView, so the presenter can shape requests
     * without holding its own copy.
     */
    @Override
    public MarketDailyType getMarketType() {
        return marketDailyType;
    }

    @Override
    public EducatioDailyType getEducatioDailyType() {
        return educatioDailyType;
    }

    /**
     * Each constant carries a string code, "1" for personal and "2" for team, read through getN by
     * the market detail screens.
     */
    public enum MarketDailyType {
        personal("1"), team("2");
        String typeCode;

        MarketDailyType(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getN() {
            return typeCode;
        }
    }

    /**
     * Has the same codes as MarketDailyType but is read through getV, which nothing in this class
     * calls; the fragment uses only the constant itself.
     */
    public enum EducatioDailyType {
        personal("1"), team("2");
        String typeCode;

        EducatioDailyType(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getV() {
            return typeCode;
        }
    }
}
