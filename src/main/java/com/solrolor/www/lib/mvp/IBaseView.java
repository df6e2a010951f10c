/*
 * Implemented by the activity and fragment bases, which route these calls to shared progress and
 * toast helpers. Presenters see only this type, never a concrete screen.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;
import android.support.annotation.StringRes;

/**
 * 所有 MVP 视图共有的操作：进度框、提示和所在的 Activity。
 */
public interface IBaseView {

    Activity visitActivity();

    void showProgressingDialog();

    void showProgressingDialog(@StringRes int message);

    void showProgressingDialog(String message);

    void dismissProgressDialog();

    void showToastMsg(String msg);

    void showToastMsg(@StringRes int msg);
}
