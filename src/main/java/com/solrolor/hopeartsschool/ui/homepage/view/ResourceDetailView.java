package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View for a resource detail screen that receives the whole clue detail result bean. It has the
 * same four calling callbacks as CustomerInfoView, each taking the parent contact bean; call2 adds
 * apply-state results, and errorDialout adds a state string.
 */
public interface ResourceDetailView extends IBaseView{
    void initDetail(ClueDetailResponse.ResultBean result);

    void call(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean);

    void call2(List<GetApplyStateResponse.Result> data, ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean);

    void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean);

    void errorDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean, String state);
}
