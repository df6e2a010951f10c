/*
 * View that receives the list of provinces from the area response to fill its city choices.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface CitySelectView extends IBaseView {
    void initCities(List<GetAreaResponse.ResultBean.Province> data);
}
