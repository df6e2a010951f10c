/*
 * Detail screen contract with two outcomes: either an EmptyPageLayout empty state is shown, or the
 * data item of a RefundCourseDetailsResponse is handed over as one bean.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public interface ReturnClassDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerResponse(RefundCourseDetailsResponse.ResultBean.DataBean bean);
}
