/*
 * View contract for date selection that adds nothing to IBaseView.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface DateSelectView extends IBaseView{
}
