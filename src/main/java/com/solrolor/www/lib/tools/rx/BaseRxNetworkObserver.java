/*
 * Base RxJava observer for network calls that turns any error into a log entry, usually a toast,
 * and a call to onResponseFail carrying a NetWorkException with a readable message. The messages
 * are resource strings read into protected fields when an instance is built, so subclasses can
 * replace them. onError is final: it picks one exception from the cause chain, calls
 * onBeforeResponseOperation, then branches on that exception's type. Subclasses still have to
 * supply onSubscribe, onNext, onBeforeResponseOperation and onResponseFail.
 */
package com.solrolor.www.lib.tools.rx;

import com.google.gson.JsonSyntaxException;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.HNetwork;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class BaseRxNetworkObserver<T> implements Observer<T> {
    public static final String TAG = "BaseRxNetworkObserver";
    /**
     * Each message is looked up through the application context at construction time, not when an
     * error arrives.
     */
    protected String networkMsg = SApplication.getAppContext().getString(R.string.libNetFailCheck);
    protected String networkNoMsg = SApplication.getAppContext().getString(R.string.libNetNotNetCheck);
    protected String networkTimeOutMsg = SApplication.getAppContext().getString(R.string.libNetTimeOutCheck);
    protected String networkErrorMsg = SApplication.getAppContext().getString(R.string.libNetErrorCheck);
    protected String networkSuccessMsg = SApplication.getAppContext().getString(R.string.libNetSuccessCheck);
    protected String networkJsonErrorMsg = SApplication.getAppContext().getString(R.string.libNetJsonErrorCheck);

    /**
     * 网络连接失败 无网络
     */
    @Override
    public final void onError(Throwable e) {
        Throwable throwable = e;
        // The loop keeps the exception one step above the root cause; for A caused by B caused by
        // C it ends with throwable = B, while an exception with no cause is used as is.
        try {
            //获取异常链中根源异常的上一层异常
            while (e.getCause() != null) {
                throwable = e;
                e = e.getCause();
            }
            // Runs before any toast or failure callback on every branch below.
            onBeforeResponseOperation();
            if (throwable instanceof ConnectException) {
                //连接出错
                ULog.d(networkMsg);
                TipToast.shortTip(networkMsg);
                onResponseFail(new NetWorkException(networkMsg));
            } else if (throwable instanceof SocketTimeoutException) {
                //请求超时
                ULog.d(networkTimeOutMsg);
                TipToast.shortTip(networkTimeOutMsg);
                onResponseFail(new NetWorkException(networkTimeOutMsg));
            } else if (throwable instanceof JsonSyntaxException) {
                // JSON parse errors are logged and reported to onResponseFail without a toast.
                ULog.e(throwable, networkJsonErrorMsg);
                onResponseFail(new NetWorkException(networkJsonErrorMsg));
            } else if (throwable instanceof HttpException) {
                //Http错误
                int responseCode = ((HttpException) throwable).code();
                // The message joins the base error text, the label code: and the HTTP status code
                // with a space separator.
                String msg = HString.concatObject(" ", networkErrorMsg, "code:", responseCode);
                ULog.e(throwable, msg);
                TipToast.shortTip(msg);
                onResponseFail(new NetWorkException(msg));
            } else if (throwable instanceof UnknownHostException) {
                //无法解析该域名
                ULog.e(throwable, networkErrorMsg);
                // An unresolvable host shows the exception's own message when checkNetwork reports
                // a connection, and the no-network message when it does not.
                if (HNetwork.checkNetwork()) {
                    TipToast.shortTip(throwable.getMessage());
                    onResponseFail(new NetWorkException(throwable.getMessage()));
                } else {
                    TipToast.shortTip(networkNoMsg);
                    onResponseFail(new NetWorkException(networkNoMsg));
                }
            } else {
                //未知Exception
                ULog.e(throwable, networkErrorMsg);
                TipToast.shortTip(throwable.getMessage());
                onResponseFail(new NetWorkException(throwable.getMessage()));
            }
        } catch (Exception ex) {
            // Exceptions thrown by onBeforeResponseOperation, onResponseFail or the toasts end
            // here and are only logged, so onError does not rethrow them.
            ULog.e(ex, ex.getMessage());
        }
    }

    @Override
    public void onComplete() {
        ULog.is(TAG, "onCompleted");
    }

    protected abstract void onBeforeResponseOperation();

    public abstract void onResponseFail(Exception e);

}
