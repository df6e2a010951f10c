package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.ui.message.view.ConversationRecordView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * 聊天记录界面的Presenter
 */
public class ConversationRecordPresenter extends BaseRxPresenter<ConversationRecordView>{
}
