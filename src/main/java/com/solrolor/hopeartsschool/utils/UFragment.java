/*
 * Swaps the fragment in a container and hands it back cast to the type the caller asks for.
 */
package com.solrolor.hopeartsschool.utils;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment 工具
 */
public class UFragment {

    /**
     * 用 fragment 替换容器中的内容，返回该 fragment（按调用方需要的类型）
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFragment(FragmentManager fragmentManager, @IdRes int containerId, Fragment fragment) {
        // commitAllowingStateLoss runs even after state is saved, but the change can be lost when
        // the activity is restored. The commit is also asynchronous, so the returned fragment may
        // not be attached yet.
        fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
        return (T) fragment;
    }
}
