/*
 * Downloads a URL to local storage with OkHttp, naming the file after the MD5 of the URL so that a
 * URL already stored is answered from disk without a request. One lazily created instance holds a
 * single configured OkHttpClient. downloadFile first asks UStorage for a readable path under that
 * name, and only when it gets none does it enqueue an asynchronous request whose body is streamed
 * to a write path. Results go to a DownloadLinstener: onSuccess with a file path, or onFailure
 * with no detail.
 */
package com.solrolor.hopeartsschool.widget.download;

import com.solrolor.www.lib.tools.encryption.MD5;
import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class UDownload {

    /**
     * Volatile so that a thread seeing it non-null also sees the fully built object, which the
     * double-checked locking in getInstance relies on.
     */
    public volatile static UDownload instance;

    OkHttpClient okHttpClient;

    /**
     * Starts from a default client and derives one with a 10 s connect, 30 s write and 10 s read
     * timeout; only the derived client is kept.
     */
    public UDownload() {
        okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)   //声明连接超时
                .writeTimeout(30, TimeUnit.SECONDS)     //为下载文件添加时间
                .readTimeout(10, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    public static UDownload getInstance() {

        // Checked once without the lock and again inside it, so two threads racing here still
        // create a single instance.
        if (instance == null) {
            synchronized (UDownload.class) {
                if (instance == null) {
                    instance = new UDownload();
                }
            }
        }

        return instance;

    }

    /**
     * 下载文件
     *
     * @param url
     */
    public Call downloadFile(final String url, StorageType storageType, DownloadLinstener downloadLinstener) {

        //为生成的文件命名,直接使用url的md5值命名,这样可以不重复下载文件,减少下载次数
        //url被md5后,就是一个固定的文件名,只要本地有这个文件名,证明该文件已经下载过了,以后我们只需要读取本地的这个文件就好
        //拿到完整的文件路径
        String cachaFilePath = UStorage.getReadPath(MD5.getStringMD5(url, "utf-8"), storageType);

        //如果文件不为空并且不为空串,证明这个文件在本地存在了,则直接使用本地的文件
        if (cachaFilePath != null && !cachaFilePath.equals("")) {
            // Cached case: the listener runs synchronously on the calling thread and the method
            // returns null, so callers cannot count on getting a Call to cancel.
            downloadLinstener.onSuccess(cachaFilePath);
            return null;
        }

        final long startTime = System.currentTimeMillis();
        ULog.i("DOWNLOAD", "startTime=" + startTime);

        final Request request = new Request.Builder().url(url).build();

        // The callbacks below run on OkHttp's background threads, not the caller's thread, so
        // listeners that touch views must switch threads themselves.
        final Call call = okHttpClient.newCall(request);
        //异步调用

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadLinstener.onFailure();
                e.printStackTrace();
                ULog.i("DOWNLOAD", "download failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink = null;
                String writePath = null;
                try {
                    // A non-2xx response reports failure before any file is created, so an error
                    // body is never saved under the URL's name.
                    if (!response.isSuccessful()) {
                        downloadLinstener.onFailure();
                        ULog.i("DOWNLOAD", "download failed, code=" + response.code());
                        return;
                    }
                    // Uses the same MD5 key as the read lookup, so two calls with an identical URL
                    // string both target this one name.
                    writePath = UStorage.getWritePath(MD5.getStringMD5(url, "utf-8"), storageType);//生成文件
                    bufferedSink = Okio.buffer(Okio.sink(AttachmentStore.create(writePath)));
                    // Only a successful response body is stored under the url's name.
                    bufferedSink.writeAll(response.body().source());
                    // Closed before onSuccess so the buffered bytes are flushed when the listener
                    // reads the path; the finally block closes it again.
                    bufferedSink.close();
                    //回调文件路径
                    downloadLinstener.onSuccess(writePath);
                    ULog.i("DOWNLOAD", "download success");
                    long endTime = System.currentTimeMillis();
                    ULog.i("DOWNLOAD", "totalTime=" + (endTime - startTime));
                } catch (Exception e) {
                    // writePath is set only once a write is about to start, so a failure before
                    // that point deletes nothing; otherwise the partial file is removed from the
                    // cache name. onSuccess also runs inside this try, so an exception thrown by
                    // the listener lands here as well.
                    if (writePath != null) {
                        new File(writePath).delete();
                    }
                    downloadLinstener.onFailure();
                    e.printStackTrace();
                    ULog.i("DOWNLOAD", "download failed");
                } finally {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                }
            }
        });
        // Returned so the caller can cancel the request; with OkHttp a cancelled call ends in
        // onFailure.
        return call;
    }


    //定义一个接口,用于获取结果,进行下一次处理
    public interface DownloadLinstener {
        /**
         * Receives either the cached path or the newly written one.
         */
        void onSuccess(String filePath);

        void onFailure();
    }


}
