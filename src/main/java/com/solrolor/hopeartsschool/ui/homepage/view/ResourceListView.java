/*
 * Declares what a resource list screen must offer: a list contract typed on
 * ResourceListResponse.ResultBean.DataBean items, plus four callbacks that each receive the item
 * they concern. One of them also receives an error message, and call2 also receives a list of
 * apply-state results.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

import java.util.List;

public interface ResourceListView extends BaseRecycleEmptypageView<ResourceListResponse.ResultBean.DataBean>{
    void callDialout(ResourceListResponse.ResultBean.DataBean dataBean);

    void call(ResourceListResponse.ResultBean.DataBean dataBean);

    void errorDialout(ResourceListResponse.ResultBean.DataBean dataBean, String msg);

    void call2(List<GetApplyStateResponse.Result> results,ResourceListResponse.ResultBean.DataBean dataBean);
}
