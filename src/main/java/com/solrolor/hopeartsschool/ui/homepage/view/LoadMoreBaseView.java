/*
 * Generic paged list view. setData delivers a page and whether all items are now loaded, the two
 * completed calls end load-more and refresh, and displayEmptyPage shows an empty state.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public interface LoadMoreBaseView<T> extends IBaseView {
    void setData(List<T> data,boolean isAll);

    void loadMoreCompleted();

    void refreshCompleted();

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);
}
