/*
 * Subscriptions collected through add live exactly from attachView to detachView.
 */
package com.solrolor.www.lib.mvp;

import com.solrolor.www.lib.mvp.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理订阅的 Presenter：请求和事件订阅经 add 收集，视图解除时一并取消，回调不会再碰到已销毁的视图。
 */
public abstract class BaseRxPresenter<V extends IBaseView> extends BasePresenter<V> {

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // Runs after the view is stored, so observers registered here can already use getView.
        registerObservers();
    }

    @Override
    public void detachView() {
        // clear disposes everything but keeps the container usable, so a later attachView can
        // subscribe again. Disposing before dropping the view stops callbacks from meeting a null
        // view.
        disposables.clear();
        super.detachView();
    }

    /**
     * 视图挂上时调用一次，子类在此订阅 RxBus 事件（经 add 收集）。
     */
    protected void registerObservers() {
    }

    protected void add(Disposable disposable) {
        disposables.add(disposable);
    }
}
