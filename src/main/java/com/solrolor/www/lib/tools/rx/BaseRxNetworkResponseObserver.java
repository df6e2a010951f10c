/*
 * Extends the network observer for SModel results. The final onNext runs
 * onBeforeResponseOperation, hands the model to onResponse, and turns any exception thrown there
 * into logs, a toast and onResponseFail with a CustomarilyException. It then runs the
 * onNextFinally hook in every case.
 */
package com.solrolor.www.lib.tools.rx;

import com.solrolor.www.lib.data.model.SModel;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.CustomarilyException;

/**
 * 观察者实现
 */
public abstract class BaseRxNetworkResponseObserver<T extends SModel> extends BaseRxNetworkObserver<T> {

    /**
     * 处理返回的Model
     */
    public abstract void onResponse(T m);

    @Override
    public final void onNext(T model) {
        onBeforeResponseOperation();
        try {
            onResponse(model);
        } catch (Exception e) {
            ULog.e(e, e.getMessage());
            ULog.e(e);
            TipToast.shortTip(e.getMessage());
            onResponseFail(new CustomarilyException(e.getMessage()));
        } finally {
            onNextFinally();
        }
    }

    /**
     * onNext的最后执行方法，无论是否发生异常，都将执行
     */
    protected void onNextFinally() {

    }
}
