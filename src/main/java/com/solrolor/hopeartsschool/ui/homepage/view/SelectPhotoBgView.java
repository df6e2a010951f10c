/*
 * Screen contract with one callback that receives a list of PhotoBgResponse.ResultBean.ImageBg
 * entries, under the parameter name colorGroups.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.PhotoBgResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface SelectPhotoBgView extends IBaseView {
    void initFilterCondition(List<PhotoBgResponse.ResultBean.ImageBg> colorGroups);
}
