/*
 * View contract for a seconds control that a presenter can enable or disable, start and stop.
 */
package com.solrolor.hopeartsschool.ui.base;

import com.solrolor.www.lib.mvp.IBaseView;

public interface BaseSecondsView extends IBaseView {
     void secondsEnable(boolean enable);
     void startSeconds();
     void stopSeconds();
}
