package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View that receives the student condition result bean to build its student filter options.
 */
public interface MyStudentFilterView extends IBaseView {
    void initFilterCondition(StudentConditionResponse.ResultBean data);
}
