/*
 * Presenter for the homework list view; adds no behaviour to BaseRxPresenter.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class HomeWorkListPresenter extends BaseRxPresenter<HomeWorkListView> {

}
