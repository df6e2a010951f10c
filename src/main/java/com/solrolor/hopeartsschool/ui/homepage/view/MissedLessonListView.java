package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * Paged recycler view with an empty page over missed lessons. It is also told when an add
 * completes and is given the total count as an int.
 */
public interface MissedLessonListView extends BaseRecycleEmptypageView<MissedListResponse.ResultBean.DataBean> {
    void addComplete();

    void setTotal(int total);
}
