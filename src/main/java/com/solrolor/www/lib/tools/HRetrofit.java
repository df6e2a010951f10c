/*
 * Keeps one Retrofit per base URL in a concurrent map and builds it on the first request for that
 * URL. Each instance shares UOkHttp's client and the RxJava2 call adapter. Retrofit tries
 * converter factories in the order they were added, so it tries scalars first, then the supplied
 * factory (or FormConverterFactory when null), and Gson last.
 */
package com.solrolor.www.lib.tools;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.net.parser.form.FormConverterFactory;
import com.solrolor.www.lib.tools.okhttp.UOkHttp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HRetrofit {


    private static volatile Map<String, HRetrofit> hRetrofitMap = new ConcurrentHashMap<>();


    public Retrofit retrofit = null;


    private HRetrofit(String baseUrl, Converter.Factory converterFactory) {
        if (converterFactory == null) {
            converterFactory = FormConverterFactory.create();
        }
        // Gson comes last because its factory accepts any type and would hide the factories after
        // it.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())//先尝试解析返回的字符创
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(HJson.getGson()))
                .client(UOkHttp.getInstance().okHttpClient)
                .build();
    }

    public static HRetrofit getInstence(String baseUrl, Converter.Factory converterFactory) {
        if (baseUrl == null) {
            throw new NullPointerException("baseUrl " + SApplication.getAppContext().getString(R.string.libIsNotEmpty));
        }
        // converterFactory is used only when a URL is first seen. Later calls for the same URL get
        // the cached instance whatever factory they pass.
        if (!hRetrofitMap.containsKey(baseUrl)) {
            synchronized (HRetrofit.class) {
                if (!hRetrofitMap.containsKey(baseUrl)) {
                    hRetrofitMap.put(baseUrl, new HRetrofit(baseUrl, converterFactory));
                }
            }
        }
        return hRetrofitMap.get(baseUrl);
    }


}
