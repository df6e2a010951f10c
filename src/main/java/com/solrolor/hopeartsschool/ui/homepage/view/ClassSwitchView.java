/*
 * Paged recycler view with an empty page over course records, plus a callback for when a cancel
 * completes.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface ClassSwitchView extends BaseRecycleEmptypageView<CourseRecordResponse.ResultBean.DataBean> {
    void cancelComplete();

}
