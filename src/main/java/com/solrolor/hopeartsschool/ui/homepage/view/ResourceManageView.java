/*
 * Screen contract with a single callback that receives a whole ResourceManageResponse to set
 * itself up.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface ResourceManageView extends IBaseView {
    void initCrmResource(ResourceManageResponse response);
}
