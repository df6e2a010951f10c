/*
 * List screen contract with no methods of its own, typed on
 * GetApprovalRecordResponse.ResultBean.DataBean items.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface TerminateClassRecordView extends BaseRecycleEmptypageView<GetApprovalRecordResponse.ResultBean.DataBean> {
}
