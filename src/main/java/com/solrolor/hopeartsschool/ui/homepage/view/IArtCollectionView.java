/*
 * View for an art works collection. It receives works and their content items as two separate
 * lists, and it supplies the art type through providerArtType. It gets true or false outcomes for
 * edit and add-comment calls, or an empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface IArtCollectionView extends IBaseView {

    void refreshArtList(List<GetWorksListResponse.ResultBean.DataBean> dataBeans,List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> contents);

    String providerArtType();

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void editStatus(boolean status);

    void addCommentStatus(boolean status);
}
