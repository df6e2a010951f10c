/*
 * Detail screen contract with two outcomes: an EmptyPageLayout empty state, or the data item of an
 * ApprovalCourseDetailsResponse handed over as a single bean.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public interface TerminateLessonDetailsView extends IBaseView {
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void providerResponse(ApprovalCourseDetailsResponse.ResultBean.DataBean dataBean);
}
