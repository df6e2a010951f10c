/*
 * Builds the ApiService for the current environment. Both entry points read
 * AppEnvironmentFactory.getAppModel on every call and differ only in which domain becomes the base
 * URL. The request converter always signs with that same environment's safe code.
 */
package com.solrolor.hopeartsschool.data;

import com.solrolor.hopeartsschool.data.from.SafeFormConverterFactory;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.www.lib.tools.HRetrofit;

/**
 * ApiService 的入口：按当前环境的地址取得（HRetrofit 按地址缓存），请求体由 SafeFormConverterFactory 签名成表单。
 */
public class ApiSource {

    /**
     * The environment's API server.
     */
    public static ApiService getApiVersion() {
        AppModel model = AppEnvironmentFactory.getAppModel();
        return create(model.getApiDomain(), model.getSafeCode());
    }

    /**
     * The environment's new server, the one its web pages come from.
     */
    public static ApiService getNewApiVersion() {
        AppModel model = AppEnvironmentFactory.getAppModel();
        return create(model.getNewDomain(), model.getSafeCode());
    }

    /**
     * HRetrofit.getInstence receives the base URL and a converter that signs request bodies with
     * safeCode. The service interface is then created from its retrofit field.
     */
    private static ApiService create(String baseUrl, String safeCode) {
        return HRetrofit.getInstence(baseUrl, SafeFormConverterFactory.create(safeCode))
                .retrofit.create(ApiService.class);
    }
}
