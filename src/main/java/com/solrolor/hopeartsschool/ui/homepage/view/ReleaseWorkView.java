package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * View callback that receives only the outcome of releasing a work, as a true or false status.
 */
public interface ReleaseWorkView extends IBaseView {

    void uploadStatus(boolean status);
}
