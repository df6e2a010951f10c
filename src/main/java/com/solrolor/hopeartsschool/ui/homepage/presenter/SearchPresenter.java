/*
 * Binds a SearchView to the Rx presenter base with no behaviour of its own.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.SearchView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class SearchPresenter extends BaseRxPresenter<SearchView> {
}
