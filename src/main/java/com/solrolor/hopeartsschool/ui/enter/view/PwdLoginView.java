/*
 * View contract for password login; LoginSuccess follows the stored-data rewrite.
 */
package com.solrolor.hopeartsschool.ui.enter.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface PwdLoginView extends IBaseView {
    void LoginSuccess();
}
