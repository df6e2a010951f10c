/*
 * View contract for the homework list that adds nothing to IBaseView.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface HomeWorkListView extends IBaseView {

}
