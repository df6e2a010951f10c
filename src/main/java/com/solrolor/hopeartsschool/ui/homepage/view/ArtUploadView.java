/*
 * View callback that receives only the outcome of an upload, as a true or false status.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

public interface ArtUploadView extends IBaseView {

    void uploadStatus(boolean status);
}
