/*
 * Callbacks MainPresenter uses to push an update record, the unread count and refresh requests to
 * the main screen.
 */
package com.solrolor.hopeartsschool.ui;

import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.www.lib.mvp.IBaseView;

public interface MainView extends IBaseView {
    public void apkUpdate(GetReleaseRecordsResponse.Apk apk);

    public void messageNum(String num);

    public void updateUserInfo();

    public void showMessageCount();
}
