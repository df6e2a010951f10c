/*
 * Detail screen contract that either shows an EmptyPageLayout empty state or receives the data
 * item of a RefundDetailsResponse. A separate callback receives an EditRefundResponse whole, not
 * unwrapped to a data item.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public interface ReturnPremiumDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerResponse(RefundDetailsResponse.ResultBean.DataBean dataBean);

    void providerEditStatusResponse(EditRefundResponse response);
}
