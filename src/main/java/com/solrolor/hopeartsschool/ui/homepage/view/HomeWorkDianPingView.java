/*
 * View that shows the details of a student's homework answer and can switch to an empty page of a
 * given kind. It is told through editfinish when an edit ends.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public interface HomeWorkDianPingView extends IBaseView {


    void showStudentHomeWorkContext(GetAnswerDetailResponse.Result result);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty error);

    void editfinish();
}
