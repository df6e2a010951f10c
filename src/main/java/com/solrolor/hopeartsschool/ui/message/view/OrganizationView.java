/*
 * View contract for the organization screen. OrganizationPresenter calls refreshMembers with
 * fetched data and inputData with data from a sticky OrganizationEvent.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.www.lib.mvp.IBaseView;

/**
 * Describe: 组织结构界面V层
 */

public interface OrganizationView extends IBaseView {
    void refreshMembers(GetOrganizationResponse.ResultBean.DataBean member);
    void inputData(GetOrganizationResponse.ResultBean.DataBean member);
}
