/*
 * View contract for picking campuses, which receives the authorized campus list or an empty-page
 * state when there is none to show.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface DailyCampusSelectView extends IBaseView {
    void providerCampusData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus> campus);
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);
}
