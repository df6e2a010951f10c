/*
 * View contract for telling the conversation screen that sending has finished.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ConversationView extends IBaseView{
    void sendComplete();
}
