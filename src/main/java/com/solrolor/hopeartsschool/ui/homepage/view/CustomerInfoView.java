/*
 * View contract for a customer detail screen. It toggles a default state and reports a successful
 * save. Four calling callbacks each take the parent contact bean; call2 also gets a list of
 * apply-state results, and errorDialout gets a state string.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface CustomerInfoView extends IBaseView {
    void showDefault();

    void hideDefault();

    void saveSuccess();

    void call(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean);

    void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean);

    void call2(List<GetApplyStateResponse.Result> data, ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean);

    void errorDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean, String state);
}
