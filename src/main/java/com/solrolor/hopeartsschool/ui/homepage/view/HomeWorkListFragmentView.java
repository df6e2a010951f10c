/*
 * Load-more list view over homework data beans. It also reports which HomeWorkListFragment.Type it
 * shows and receives refresh and delete outcomes.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;

public interface HomeWorkListFragmentView extends LoadMoreBaseView<GetHomeworksResponse.ResultBean.DataBean> {

    HomeWorkListFragment.Type getType();

    void refreshVIew();

    void delFail();

    void delSuccess();
}
