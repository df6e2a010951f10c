/*
 * List screen contract with no methods of its own, typed on
 * GetContactRecordResponse.ResultBean.DataBean items.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface TouchRecordView extends BaseRecycleEmptypageView<GetContactRecordResponse.ResultBean.DataBean> {
}
