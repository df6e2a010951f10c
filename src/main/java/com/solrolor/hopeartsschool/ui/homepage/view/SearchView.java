/*
 * Adds no methods to IBaseView, so implementing it needs only what IBaseView requires.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface SearchView extends IBaseView {

}
