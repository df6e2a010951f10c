/*
 * List screen contract with no methods of its own, typed on RefundListResponse.ResultBean.DataBean
 * items.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface ReturnPremiumRecordView extends BaseRecycleEmptypageView<RefundListResponse.ResultBean.DataBean> {
}
