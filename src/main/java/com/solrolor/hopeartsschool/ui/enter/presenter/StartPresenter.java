/*
 * Presenter for the start screen, adding nothing to BaseRxPresenter.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import com.solrolor.hopeartsschool.ui.enter.view.StartView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class StartPresenter extends BaseRxPresenter<StartView> {
}
