package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View that receives a list of goods works as its students, can show an empty page of a given
 * kind, and is told when an add completes.
 */
public interface KeChengListView extends IBaseView {

    void initStudents(List<GetGoodsWorkListResponse.ResultBean.GoodsWork> datas);

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void addComplete();
}
