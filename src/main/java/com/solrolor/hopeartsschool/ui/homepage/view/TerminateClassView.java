/*
 * List screen contract over GetApprovalResponse data items that adds a single no-argument
 * refreshEvent callback.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface TerminateClassView extends BaseRecycleEmptypageView<GetApprovalResponse.ResultBean.DataBean> {
    void refreshEvent();
}
