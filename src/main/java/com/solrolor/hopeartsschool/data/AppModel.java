/*
 * Describes one environment: a name, two base domains, a share domain and four keys. The name
 * lives in BaseAppModel and is what AppEnvironmentFactory compares to tell environments apart.
 * Every field is set once in the constructor and only read afterwards.
 */
package com.solrolor.hopeartsschool.data;

import com.solrolor.www.lib.data.model.BaseAppModel;

/**
 * 应用的一个运行环境：接口地址、网页地址与请求签名用的各个键。
 * AppDebugModeActivity 按 name 列出并以 JSON 保存它，所以只有普通字段。
 */
public class AppModel extends BaseAppModel {

    /**
     * apiDomain and newDomain are the two base URLs from which ApiSource can build an ApiService.
     */
    private String apiDomain;
    private String newDomain;
    private String shareDomain;
    private String pacKey;
    private String dataType;
    /**
     * The key that ApiSource hands to SafeFormConverterFactory for signing request bodies.
     */
    private String safeCode;
    private String pushKey;

    /**
     * Each domain ends with "/", as Retrofit wants of a base URL.
     */
    public AppModel(String name, String apiDomain, String newDomain, String shareDomain,
                    String pacKey, String dataType, String safeCode, String pushKey) {
        this.name = name;
        this.apiDomain = apiDomain;
        this.newDomain = newDomain;
        this.shareDomain = shareDomain;
        this.pacKey = pacKey;
        this.dataType = dataType;
        this.safeCode = safeCode;
        this.pushKey = pushKey;
    }

    public String getApiDomain() {
        return apiDomain;
    }

    public String getNewDomain() {
        return newDomain;
    }

    public String getShareDomain() {
        return shareDomain;
    }

    public String getPacKey() {
        return pacKey;
    }

    public String getDataType() {
        return dataType;
    }

    public String getSafeCode() {
        return safeCode;
    }

    public String getPushKey() {
        return pushKey;
    }
}
