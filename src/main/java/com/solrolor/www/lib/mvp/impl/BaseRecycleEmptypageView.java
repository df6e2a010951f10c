/*
 * Callbacks a paging list screen gives its presenter: closing the header or footer, setting rows,
 * and showing an empty page.
 */
package com.solrolor.www.lib.mvp.impl;

import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * 分页列表视图（通常由 RecycleviewEmptypage 承载），由 BaseRecycleEmptypagePresenter 驱动。
 */
public interface BaseRecycleEmptypageView<T> extends IBaseView {

    /**
     * 下拉刷新（第一页）的请求结束，收起刷新头。
     */
    void refreshCompleted();

    /**
     * 加载更多的请求结束或已无更多，收起加载尾。
     */
    void loadMoreCompleted();

    /**
     * Shows the given empty-page variant in place of the list.
     */
    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    /**
     * isRefresh 为 true 时替换列表（第一页），否则追加到末尾。
     */
    void setData(List<T> data, boolean isRefresh);
}
