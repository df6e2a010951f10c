/*
 * View that receives the search condition result bean from which it builds its filter options.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface CrmFilterView extends IBaseView {
    void initConditions(SearchConditionResponse.ResultBean resultBean);
}
