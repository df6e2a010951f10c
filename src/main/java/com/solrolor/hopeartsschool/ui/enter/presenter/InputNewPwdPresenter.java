/*
 * Presenter for the new-password screen, adding nothing to BaseRxPresenter.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import com.solrolor.hopeartsschool.ui.enter.view.InputNewPwdView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

public class InputNewPwdPresenter extends BaseRxPresenter<InputNewPwdView> {
}
