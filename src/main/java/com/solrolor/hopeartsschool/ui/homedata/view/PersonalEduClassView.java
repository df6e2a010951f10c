/*
 * Paged recycler view for class student-count rows that also accepts a pushed list of campus ids.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface PersonalEduClassView extends BaseRecycleEmptypageView<ClassStudentNumListResponse.ResultBean.DataBean> {
    void providerCampusDate(List<String> campusId);
}
