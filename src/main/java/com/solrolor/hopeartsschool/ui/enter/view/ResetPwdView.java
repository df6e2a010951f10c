/*
 * View contract for password reset; resetComplete follows a successful reply.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ResetPwdView extends IBaseView {
    void resetComplete();
}
