/*
 * Paging runs on shared counters. refreshLast and loadMore record whether a request replaces or
 * appends and which page it asks for, and the observer created right after captures both. On a
 * response the observer restores that mode, lets onInit set size, data and total, then advances
 * page and loadedSize. Each response is therefore judged by the request it belongs to, not by
 * whatever request was started later.
 */
package com.solrolor.www.lib.mvp.impl;

import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.BaseRxNetworkResponseObserver;

import java.util.List;

/**
 * 分页列表的 Presenter：refreshLast 从第一页重新加载，loadMore 在还有数据时请求下一页。
 * 子类实现 request(page)，并用 LoadRxNetworkResponseObserver 订阅结果，在其 onInit 里调用
 * setResponseSize、setData、setTotal。已加载条数达到总数或某页为空时不再加载更多。
 */
public abstract class BaseRecycleEmptypagePresenter<V extends BaseRecycleEmptypageView<T>, T> extends BaseRxPresenter<V> {

    /**
     * 默认每页条数，子类可在请求参数里使用。
     */
    protected int pageSize = 10;

    /**
     * 最后成功加载的页码，0 表示还没有加载。
     */
    private int page;
    /**
     * Page of the request in flight. It becomes page only when its response succeeds.
     */
    private int requestPage;
    private boolean refreshing;
    private int responseSize;
    /**
     * Items received since the last successful refresh; compared with total to decide whether more
     * pages exist.
     */
    private int loadedSize;
    private int total;

    /**
     * 请求第 page 页（从 1 开始）。
     */
    protected abstract void request(int page);

    /**
     * 下拉刷新：从第一页重新加载，结果替换列表。
     */
    public void refreshLast() {
        refreshing = true;
        requestPage = 1;
        request(requestPage);
    }

    /**
     * 空页面/错误页上的重试，同下拉刷新。
     */
    public void onRefreshErrorPage() {
        refreshLast();
    }

    /**
     * 还有数据时请求下一页并追加；没有更多时直接结束加载尾。
     */
    public void loadMore() {
        // Example: with pageSize 10 and total 25, loadedSize is 25 after pages 1 to 3, so loadMore
        // only closes the footer. Paging is also stopped before any success (page 0) and after an
        // empty response.
        if (page == 0 || responseSize == 0 || loadedSize >= total) {
            getView().loadMoreCompleted();
            return;
        }
        refreshing = false;
        requestPage = page + 1;
        request(requestPage);
    }

    /**
     * 本次返回的条数，在 onInit 中设置；为 0 时第一页显示空页面、之后不再加载更多。
     */
    protected void setResponseSize(int responseSize) {
        this.responseSize = responseSize;
    }

    /**
     * 服务器报告的总条数。
     */
    protected void setTotal(int total) {
        this.total = total;
    }

    /**
     * 把本页数据交给视图：刷新时替换，加载更多时追加。
     */
    protected void setData(List<T> data) {
        getView().setData(data, refreshing);
    }

    /**
     * 分页请求的观察者：结束刷新头/加载尾，把结果交给 onInit，第一页为空时调 onEmpty，第一页失败时调 onLoadFail
     * （加载更多失败只提示，页码不前进）。
     */
    public abstract class LoadRxNetworkResponseObserver<R extends SModel> extends BaseRxNetworkResponseObserver<R> {

        /**
         * Field initializers run when the observer is constructed. It must therefore be created
         * after refreshLast or loadMore sets these values and before another request starts.
         */
        private final boolean refresh = refreshing;
        private final int forPage = requestPage;

        /**
         * 子类覆写时先调 super。
         */
        @Override
        public void onBeforeResponseOperation() {
            if (refresh) {
                getView().refreshCompleted();
            } else {
                getView().loadMoreCompleted();
            }
        }

        @Override
        public void onResponse(R response) {
            // Reset so that an onInit which never calls setResponseSize counts as an empty page
            // instead of reusing the previous count.
            responseSize = 0;
            // Restores this request's mode, so setData inside onInit replaces or appends correctly
            // even if a later request changed the flag.
            refreshing = refresh;
            onInit(response);
            page = forPage;
            // A refresh restarts the count: a first page of 10 gives 10, and a following page of
            // 10 gives 20.
            loadedSize = (refresh ? 0 : loadedSize) + responseSize;
            if (refresh && responseSize == 0) {
                onEmpty();
            }
        }

        @Override
        public void onResponseFail(Exception e) {
            // A failed load-more leaves page and loadedSize unchanged, so the next loadMore asks
            // for the same page again. Errors that are not NetWorkException are wrapped using
            // their message.
            if (refresh) {
                onLoadFail(e instanceof NetWorkException ? (NetWorkException) e : new NetWorkException(e.getMessage()));
            }
        }

        /**
         * 处理一页结果：调用 setResponseSize、setData 和 setTotal。
         */
        protected abstract void onInit(R response);

        /**
         * 第一页没有数据。
         */
        protected abstract void onEmpty();

        /**
         * 第一页加载失败。
         */
        protected abstract void onLoadFail(NetWorkException e);
    }
}
