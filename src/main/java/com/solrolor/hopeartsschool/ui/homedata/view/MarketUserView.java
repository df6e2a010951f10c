/*
 * View contract for a market employee list, filled with team employees or switched to an empty
 * page.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface MarketUserView extends IBaseView {
    void providerMarketUser(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> beans);
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);
}
