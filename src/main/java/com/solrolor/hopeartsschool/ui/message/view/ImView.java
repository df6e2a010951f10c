/*
 * Receives ImPresenter's latest message preview and time, plus unread-count refresh requests.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ImView extends IBaseView {
    void fillMessage(String push_content, String created);
    void updateUnReadMessage();
}
