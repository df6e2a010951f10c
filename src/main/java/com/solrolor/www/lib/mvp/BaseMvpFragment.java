/*
 * Unlike the activity base, the presenter lives with the fragment's view, not the fragment. It is
 * created and attached in onCreateView and detached in onDestroyView, so a fragment whose view is
 * torn down and rebuilt gets a new presenter each time. Progress calls use the host activity, and
 * toasts go to the shared helper.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.UProgress;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP Fragment 基类：onCreateView 填充 getLayoutId 的布局并用 ButterKnife 绑定，随后创建并挂上 Presenter；
 * 子类在 onViewCreated(View, Bundle) 里使用视图和 _presenter。
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment
        implements IBaseView {

    protected P _presenter;
    private Unbinder unbinder;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter for each view: state held by the old one is lost when the view is
        // recreated, for example when returning from the back stack.
        _presenter = createPresenterInstance();
        _presenter.attachView((V) this);
        return view;
    }

    @Override
    public void onDestroyView() {
        _presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract P createPresenterInstance();

    @Override
    public Activity visitActivity() {
        // Null while the fragment is not attached, and the progress methods then pass that null
        // on.
        return getActivity();
    }

    @Override
    public void showProgressingDialog() {
        UProgress.show(getActivity());
    }

    @Override
    public void showProgressingDialog(@StringRes int message) {
        UProgress.show(getActivity(), message);
    }

    @Override
    public void showProgressingDialog(String message) {
        UProgress.show(getActivity(), message);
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
