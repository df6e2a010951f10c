/*
 * View contract for the start screen, adding nothing to IBaseView.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface StartView extends IBaseView {
}
