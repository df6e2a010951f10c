/*
 * Friend-settings view contract that adds nothing to IBaseView.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface FriendSettingView extends IBaseView{
    //空实现
}
