/*
 * View that receives the class filter conditions, as one result bean, for its audition lesson
 * filter.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface AuditionLessonFilterView extends IBaseView {
    void initFilterCondition(ClassFilterResponse.ResultBean condition);
}
