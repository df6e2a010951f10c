/*
 * Adapts FileDownloader's callbacks into simpler hooks. Each callback is logged, byte counts are
 * turned into a whole percentage, and the result is forwarded to downPeding, downProgress,
 * downSuccess, downPaused or downError. Subclasses must implement the success, progress and pause
 * hooks; pending is optional, and error has a default that picks a toast message by exception
 * type. The messages are read from string resources when the listener is constructed, so the
 * application context must already be available.
 */
package com.solrolor.www.lib.tools.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.HNetwork;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class UDownloadListener extends FileDownloadListener {
    private static final String TAG = "UDownloadListener";

    protected String networkMsg = SApplication.getAppContext().getString(R.string.libNetFailCheck);
    protected String networkNoMsg = SApplication.getAppContext().getString(R.string.libNetNotNetCheck);
    protected String networkTimeOutMsg = SApplication.getAppContext().getString(R.string.libNetTimeOutCheck);
    protected String networkErrorMsg = SApplication.getAppContext().getString(R.string.libNetErrorCheck);
    protected String networkSuccessMsg = SApplication.getAppContext().getString(R.string.libNetSuccessCheck);

    @Override
    protected void pending(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
        ULog.ds(TAG,"pending taskId:"+task.getId()+",soFarBytes:"+soFarBytes+",totalBytes:"+totalBytes+",percent:"+soFarBytes*1.0/totalBytes);
        // Multiplying by 100.0 first keeps the division in floating point before truncating: 512
        // of 2048 bytes gives 25, whereas dividing the integers first would give 0.
        downPeding((int) (soFarBytes * 100.0 / totalBytes),task);
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        ULog.ds(TAG,"progress taskId:"+task.getId()+",soFarBytes:"+soFarBytes+",totalBytes:"+totalBytes+",percent:"+soFarBytes*1.0/totalBytes);
        downProgress((int) (soFarBytes * 100.0 / totalBytes),task);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        ULog.ds(TAG,"completed taskId:"+task.getId()+",isReuse:"+task.reuse());
        downSuccess(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        ULog.ds(TAG,"paused taskId:"+task.getId()+",soFarBytes:"+soFarBytes+",totalBytes:"+totalBytes+",percent:"+soFarBytes*1.0/totalBytes);
        downPaused(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        ULog.es(TAG,e.getLocalizedMessage());
        downError(task,e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // Shows a short tip from a string resource and logs the task id; no hook is called.
        TipToast.shortTip(R.string.libDownloadisLoding);
        ULog.d("warn taskId:",task.getId());
    }

    protected void downPeding(int progress,BaseDownloadTask task){}
    protected abstract void downPaused(BaseDownloadTask task);
    protected abstract void downSuccess(BaseDownloadTask task);
    protected abstract void downProgress(int progress,BaseDownloadTask task);
    /**
     * Default error handling: finds an exception in the cause chain, picks a message by its type
     * and shows it as a short toast. An Exception thrown while doing so is caught and logged, so
     * it does not leave the callback.
     */
    protected void downError(BaseDownloadTask task,Throwable e){
       try {
           Throwable throwable = e;
           while (e.getCause() != null) {
               throwable = e;
               e = e.getCause();
           }
           if (throwable instanceof ConnectException) {
               ULog.d(networkMsg);
               TipToast.shortTip(networkMsg);
           } else if (throwable instanceof SocketTimeoutException) {
               ULog.d(networkTimeOutMsg);
               TipToast.shortTip(networkTimeOutMsg);
           } else if (throwable instanceof HttpException) {
               // For HTTP errors the status code is appended to the generic error message, so code
               // 404 yields the error text followed by code: 404.
               int code = ((HttpException) throwable).code();
               String msg = HString.concatObject(" ", networkErrorMsg, "code:", code);
               ULog.e(throwable, msg);
               TipToast.shortTip(msg);
           } else if (throwable instanceof UnknownHostException) {
               // For an unknown host, the exception's own message is shown if the device reports a
               // network connection; otherwise the no-network message is shown.
               ULog.e(throwable, networkErrorMsg);
               // 检查是否手机有网络连接
               if (HNetwork.checkNetwork()) {
                   TipToast.shortTip(throwable.getMessage());
               } else {
                   TipToast.shortTip(networkNoMsg);
               }
           } else {
               ULog.e(throwable, networkErrorMsg);
               TipToast.shortTip(throwable.getMessage());
           }
       }catch (Exception e2){
           ULog.e(e2,e2.getMessage());
       }

    }
}
