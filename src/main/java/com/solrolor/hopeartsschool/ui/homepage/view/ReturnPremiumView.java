/*
 * List screen contract over the same RefundListResponse item type as the record list, adding one
 * refreshEvent callback.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface ReturnPremiumView extends BaseRecycleEmptypageView<RefundListResponse.ResultBean.DataBean> {
    void refreshEvent();
}
