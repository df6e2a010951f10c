/*
 * Countdown view plus the key hand-off after a code is sent and the success call
 * ModifyPhonePresenter makes.
 */
package com.solrolor.hopeartsschool.ui.mine.view;

import com.solrolor.hopeartsschool.ui.base.BaseSecondsView;

/**
 * 修改电话号界面：验证码倒计时，验证码的 key，修改完成
 */
public interface ModifyPhoneView extends BaseSecondsView {
    void fillCode(String key);

    void modifyComplete();
}
