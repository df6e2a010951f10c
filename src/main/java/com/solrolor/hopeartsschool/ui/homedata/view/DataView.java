/*
 * Contract for the data home screen. A presenter pushes campus and user selections, market,
 * operation, education and health data, and the chosen date range into it. It also reads back
 * which market and education report modes are active.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface DataView extends IBaseView {
    void providerCampusDate(List<String> campusId);
    void providerCheckUser(List<String> employee_id);//市场日报时当前可以查看的用户集合
    void providerEduCheckUser(List<String> employee_id);//教务日报时当前可以查看的用户集合
    void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> result);//市场日报返回员工
    void providerMarketInfo(GetMarketBriefingResponse.MarketBriefing marketBriefing);//市场日报
    void providerOperationDaily(GetOperationDailyResponse.OperationDaily operationDaily);
    void providerEducationDaily(GetAcademicResponse.ResultBean resultBean);//教务日报
    void providerBiHealth(GetHealthIndexResponse.BiHealth biHealth);

    /**
     * Receives the selected range as separate start and end strings.
     */
    void providerSelectDate(String start_date,String end_date);

    /**
     * Lets the presenter ask which market or education report mode the screen is in.
     */
    DataFragment.MarketDailyType getMarketType();
    DataFragment.EducatioDailyType getEducatioDailyType();
}
