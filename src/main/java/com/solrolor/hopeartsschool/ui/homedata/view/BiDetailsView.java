/*
 * View contract for a revenue detail list: the presenter delivers rows or an empty-page state, and
 * reads the activity type back from the view.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface BiDetailsView extends IBaseView {
    void providerRevenueListResponse(List<GetRevenueListResponse.ResultBean> resultBeans);
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);
    String providerActivityType();
}
