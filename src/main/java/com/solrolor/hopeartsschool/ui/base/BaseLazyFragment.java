/*
 * Same title bar wiring as BaseFragment, but built on BaseMvpLazyFragment. It finds the optional
 * title bar in the created view and registers itself as the listener. Back and the other title bar
 * callbacks are empty until a subclass overrides them.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.os.Bundle;
import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.mvp.BaseMvpLazyFragment;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;

public abstract class BaseLazyFragment<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseMvpLazyFragment<V, P> implements IBaseView, TitleBar.OnTitleBarClickListener {
    protected TitleBar titleBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // It is null when the layout lacks R.id.titleBar, and it is set only after
        // super.onViewCreated has returned.
        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        if (titleBar != null)
            titleBar.setOnTitleBarClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onBack(View view) {

    }

    @Override
    public void onTitleIconClick(View view) {

    }

    @Override
    public void onRightTextButtonClick(View view) {

    }

    @Override
    public void onRightImgButton1Click(View view) {

    }

    @Override
    public void onRightImgButton2Click(View view) {

    }
}
