/*
 * Delays the subclass's loading until the view exists and the user-visible hint is true. lazyLoad
 * runs after either event, so whichever comes last triggers onViewCreated once per view.
 */
package com.solrolor.www.lib.mvp;

import android.os.Bundle;
import android.view.View;

import com.solrolor.www.lib.mvp.base.BasePresenter;

/**
 * 懒加载的 MVP Fragment：视图已建好且第一次对用户可见时才调用一次 onViewCreated()（ViewPager 里未显示的页不加载）。
 */
public abstract class BaseMvpLazyFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P> {

    private boolean viewReady;
    private boolean loaded;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewReady = true;
        // Reset for each view, so a rebuilt view loads again the next time it becomes visible.
        loaded = false;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView. viewReady then holds the load back until
        // onViewCreated repeats the check.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    private void lazyLoad() {
        if (viewReady && !loaded && getUserVisibleHint()) {
            loaded = true;
            onViewCreated();
        }
    }

    /**
     * 第一次可见时调用（每次视图重建后一次）。
     */
    protected abstract void onViewCreated();
}
