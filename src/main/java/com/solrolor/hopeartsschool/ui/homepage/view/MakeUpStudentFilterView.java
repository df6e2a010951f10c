package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View that receives the student filter conditions as one result bean to build its make-up student
 * filter.
 */
public interface MakeUpStudentFilterView extends IBaseView {

    void initFilterCondition(GetStudentFilterResponse.ResultBean condition);

}
