/*
 * View that shows one homework result from GetHomeworkResponse or, in its place, an empty page
 * built from the given EmptyPageLayout state.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public interface HomeWorkInfoView extends IBaseView {


    void showHomeWorkContext(GetHomeworkResponse.Result result);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty error);
}
