/*
 * A single shared instance builds one OSS client lazily from the application context, taking the
 * endpoint from setEndpoint or else from a string resource, and the credentials from string
 * resources. setEndpoint drops the cached client so the next upload builds a new one. putObject
 * turns the SDK's client and service exceptions into MyOSSException, and putBatchObject calls it
 * once per entry. getVideoImage only appends the snapshot query to a URL and never contacts the
 * service.
 */
package com.solrolor.hopeartsschool.utils.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.app.SApplication;

import android.content.Context;

import java.util.Map;

/**
 * 阿里云 OSS 上传（同步，须在工作线程调用）。服务地址与密钥见 res/values/homework_oss.xml，
 * 另一台服务（如测试用的替身服务）由 {@link #setEndpoint(String)} 指定。
 */
public class UOSS {

    /**
     * 视频截帧（第 1 秒，jpg）的图片处理参数
     */
    private static final String VIDEO_SNAPSHOT = "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast";

    /**
     * volatile is what lets the unlocked first check in getInstance see a fully constructed
     * object.
     */
    private static volatile UOSS instance;

    /**
     * null means the endpoint from resources is used.
     */
    private static String endpoint;

    private OSS oss;

    private UOSS() {
    }

    public static UOSS getInstance() {
        if (instance == null) {
            synchronized (UOSS.class) {
                if (instance == null) {
                    instance = new UOSS();
                }
            }
        }
        return instance;
    }

    /**
     * 换一个 OSS 服务地址，下次上传起生效；null 回到资源里配置的地址
     */
    public static synchronized void setEndpoint(String url) {
        endpoint = url;
        // Dropping the cached client is what makes the new endpoint take effect; client() rebuilds
        // it on the next upload. getInstance also creates the singleton here if none exists yet.
        getInstance().oss = null;
    }

    /**
     * Synchronized on the instance, so concurrent uploads on worker threads build only one client.
     */
    private synchronized OSS client() {
        if (oss == null) {
            Context context = SApplication.getAppContext();
            String url = endpoint != null ? endpoint : context.getString(R.string.oss_endpoint);
            oss = new OSSClient(context, url, new OSSPlainTextAKSKCredentialProvider(
                    context.getString(R.string.oss_access_key_id), context.getString(R.string.oss_access_key_secret)),
                    new ClientConfiguration());
        }
        return oss;
    }

    /**
     * 上传本地文件 filePath 到 bucketName 下的 objectKey
     */
    public void putObject(String bucketName, String objectKey, String filePath) throws MyOSSException {
        try {
            // Blocks until the upload finishes or the SDK throws.
            client().putObject(new PutObjectRequest(bucketName, objectKey, filePath));
        } catch (ClientException e) {
            throw new MyOSSException(e.getMessage(), e);
        } catch (ServiceException e) {
            throw new MyOSSException(e.getMessage(), e);
        }
    }

    /**
     * 逐个上传 对象键 → 本地路径，遇到第一个失败即停止
     */
    public void putBatchObject(String bucketName, Map<String, String> objects) throws MyOSSException {
        // Uploads follow the map's iteration order; objects uploaded before a failure stay
        // uploaded, and an empty map uploads nothing.
        for (Map.Entry<String, String> entry : objects.entrySet()) {
            putObject(bucketName, entry.getKey(), entry.getValue());
        }
    }

    /**
     * 视频地址对应的封面图地址
     */
    public String getVideoImage(String videoUrl) {
        // Plain string concatenation, so a null videoUrl yields "null" followed by the query.
        return videoUrl + VIDEO_SNAPSHOT;
    }
}
