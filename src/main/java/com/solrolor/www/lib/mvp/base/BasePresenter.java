/*
 * Holds one view reference, set by attachView and cleared by detachView. Work that finishes after
 * detach must check getView for null.
 */
package com.solrolor.www.lib.mvp.base;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * 持有视图的 Presenter 基类：视图创建后 attachView，销毁时 detachView。
 */
public abstract class BasePresenter<V extends IBaseView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * detachView 之后为 null。
     */
    public V getView() {
        return view;
    }
}
