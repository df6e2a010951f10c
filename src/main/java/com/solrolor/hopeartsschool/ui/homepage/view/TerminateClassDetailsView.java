/*
 * Detail screen contract shaped like the refund detail ones. It takes an EmptyPageLayout empty
 * state or the result bean of a GetApprovalDetailsResponse, passed one level above a data item. An
 * EditApprovalResponse is passed whole.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public interface TerminateClassDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerResponse(GetApprovalDetailsResponse.ResultBean dataBean);

    void providerEditStatusResponse(EditApprovalResponse response);
}
