/*
 * View contract for the new-password screen, adding nothing to IBaseView.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface InputNewPwdView extends IBaseView {
}
