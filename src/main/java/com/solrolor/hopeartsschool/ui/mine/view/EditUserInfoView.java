/*
 * View contract whose editComplete the presenter calls after a successful save.
 */
package com.solrolor.hopeartsschool.ui.mine.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * 编辑用户信息界面
 */
public interface EditUserInfoView extends IBaseView {
    void editComplete();
}
