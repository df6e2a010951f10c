/*
 * Wires the view/presenter pair. onCreate sets the layout, binds annotated views, creates the
 * presenter and attaches this activity as its view. Only then does it call onViewCreated, so
 * subclasses find views and presenter ready. onDestroy reverses this, detaching the presenter
 * before unbinding views. The IBaseView methods pass straight to the shared progress dialog and
 * toast helpers.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;

import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.UProgress;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Activity 基类：设置 getLayoutId 的布局，ButterKnife 绑定视图，创建并挂上 Presenter，然后调用 onViewCreated。
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity
        implements IBaseView {

    protected P _presenter;
    private Unbinder unbinder;
    /**
     * Bound to the main looper whichever thread builds it, so work posted from background threads
     * runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        _presenter = createPresenterInstance();
        // The cast is unchecked. The subclass must itself implement V, or the presenter fails with
        // ClassCastException when it first uses V's own methods.
        _presenter.attachView((V) this);
        onViewCreated();
    }

    @Override
    protected void onDestroy() {
        // Detaching first means callbacks that arrive during teardown see a null view rather than
        // views that are already unbound.
        _presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenterInstance();

    /**
     * 布局已绑定、Presenter 已挂上后调用。
     */
    protected abstract void onViewCreated();

    /**
     * 主线程的 Handler。
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    public void showProgressingDialog() {
        UProgress.show(this);
    }

    @Override
    public void showProgressingDialog(@StringRes int message) {
        UProgress.show(this, message);
    }

    @Override
    public void showProgressingDialog(String message) {
        UProgress.show(this, message);
    }

    @Override
    public void dismissProgressDialog() {
        UProgress.dismiss();
    }

    @Override
    public void showToastMsg(String msg) {
        TipToast.shortTip(msg);
    }

    @Override
    public void showToastMsg(@StringRes int msg) {
        TipToast.shortTip(msg);
    }
}
