/*
 * Turns a request object into a Retrofit RequestBody signed with the environment's safe code. The
 * object is first flattened into a field map. If any value is a File, the whole body comes from
 * SafeParamsFactory's multipart builder. Otherwise SafeParamsFactory's signed string map is copied
 * into a URL-encoded form.
 */
package com.solrolor.hopeartsschool.data.from;

import com.solrolor.hopeartsschool.data.safe.SafeParamsFactory;
import com.solrolor.www.lib.tools.net.ObjectToMap;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 把请求参数（SysParams）转成签名后的表单：keys[...] 与 data[...]；参数里有文件时转成 multipart。
 */
final class SafeFormRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private final String mSafeCode;

    SafeFormRequestBodyConverter(String safeCode) {
        mSafeCode = safeCode;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Map<String, Object> data;
        try {
            data = ObjectToMap.dataToMap(value);
        } catch (IllegalAccessException e) {
            // Wrapped because convert may only throw IOException.
            throw new IOException(e);
        }
        for (Object field : data.values()) {
            if (field instanceof File) {
                return SafeParamsFactory.getMultipartParamsMap(data, mSafeCode);
            }
        }
        // This form path passes the original object to SafeParamsFactory, not the map built above.
        Map<String, String> form = SafeParamsFactory.getParamsMap(value, mSafeCode);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : form.entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
