/*
 * Paged recycler view with an empty page for audition classes. It adds two extra slots: a list of
 * audition lessons and a single recent lesson, each shown under a title the caller supplies.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface AuditionClassView extends BaseRecycleEmptypageView<GetAuditionClassResponse.ResultBean.DataBean> {

    void initAuditionLesson(List<GetAuditionLessonResponse.ResultBean.DataBean> data, String title);

    void initRecentlyLesson(GetAuditionLessonResponse.ResultBean.DataBean recentlyLesson, String title);
}
