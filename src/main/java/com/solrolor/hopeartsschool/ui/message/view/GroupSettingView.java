/*
 * View contract for group settings. The group's details and its member list arrive through
 * separate calls, so a presenter can deliver each one on its own.
 */
package com.solrolor.hopeartsschool.ui.message.view;

import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

public interface GroupSettingView extends IBaseView {
    void refreshGroupInfo(GetGroupListResponse.ResultBean groupInfo);

    void refreshGroupMember(List<QueryGroupUserResponse.ResultBean> users);
}
