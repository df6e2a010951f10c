/*
 * Paged recycler view for examination-count rows that also accepts campus ids pushed to it.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface PersonalBuKeView extends BaseRecycleEmptypageView<ExaminationNumListResponse.ResultBean.DataBean> {
    void providerCampusDate(List<String> campusId);
}
