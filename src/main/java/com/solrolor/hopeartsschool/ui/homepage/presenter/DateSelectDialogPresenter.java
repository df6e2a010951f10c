/*
 * Date select dialog presenter; declares nothing beyond what BaseRxPresenter provides.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.DateSelectDialogView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class DateSelectDialogPresenter extends BaseRxPresenter<DateSelectDialogView>{}
