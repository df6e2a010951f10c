/*
 * View for the home page that receives its menu as multi-item entities for a typed adapter and is
 * told to refresh the user info.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.ArrayList;

public interface HomePageView extends IBaseView {

    void initMenu(ArrayList<MultiItemEntity> data);

    void updateUserInfo();
}
