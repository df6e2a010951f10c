/*
 * List screen contract over GetTransferToSchoolListResponse data items, with one extra
 * refreshEvent callback alongside whatever the base list contract declares.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

public interface SwitchSchoolView extends BaseRecycleEmptypageView<GetTransferToSchoolListResponse.ResultBean.DataBean> {
    void refreshEvent();
}
