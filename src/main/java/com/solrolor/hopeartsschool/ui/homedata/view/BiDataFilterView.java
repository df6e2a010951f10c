/*
 * Callback through which a screen receives the campus-authorization result and builds its filter
 * options from it.
 */
package com.solrolor.hopeartsschool.ui.homedata.view;

import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface BiDataFilterView extends IBaseView {
    void initFilterCondition(GetEmpDataAuthCampusResponse.ResultBean resultBean);
}
