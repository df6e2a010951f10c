/*
 * Birthday select view's presenter; it adds no members to BaseRxPresenter.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.ui.homepage.view.BirthdaySelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class BirthdaySelectPresenter extends BaseRxPresenter<BirthdaySelectView> {
}
