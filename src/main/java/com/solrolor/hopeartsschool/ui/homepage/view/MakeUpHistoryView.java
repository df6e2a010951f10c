package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypageView;

/**
 * Paged recycler view with an empty page over make-up history data beans, adding no methods of its
 * own.
 */
public interface MakeUpHistoryView extends BaseRecycleEmptypageView<MakeUpHistoryResponse.ResultBean.DataBean> {

}
