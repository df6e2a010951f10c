/*
 * Paged view for market-briefing rows; providerCampusDate receives campus ids that
 * PersonalMarketPresenter forwards from type 1 campus events.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface PersonalMarketView extends BaseRecycleEmptypageView<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {
    void providerCampusDate(List<String> campusId);
}
