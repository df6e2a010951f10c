package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.ui.message.view.FriendSettingView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

/**
 * 好友资料界面的presenter
 */
public class FriendSettingPresenter extends BaseRxPresenter<FriendSettingView>{
}
