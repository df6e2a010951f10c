/*
 * A Retrofit converter factory that takes only request bodies whose declared type is SysParams or
 * a subclass of it. Each body object becomes a map through ObjectToMap, is flattened to bracketed
 * field names by MapToFormMap and is added to an OkHttp FormBody, which does the URL encoding.
 */
package com.solrolor.www.lib.tools.net.parser.form;

import com.solrolor.www.lib.data.model.SysParams;
import com.solrolor.www.lib.tools.net.MapToFormMap;
import com.solrolor.www.lib.tools.net.ObjectToMap;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把 SysParams 请求体按字段编码成表单（application/x-www-form-urlencoded），不签名不加密；
 * 其他类型交给后面的转换器。
 */
public final class FormConverterFactory extends Converter.Factory {

    public static FormConverterFactory create() {
        return new FormConverterFactory();
    }

    private FormConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null tells Retrofit to ask the next factory, and generic types such as
        // List<SysParams> are not Class instances, so they are passed on too.
        if (!(type instanceof Class) || !SysParams.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) throws IOException {
                Map<String, Object> fields;
                try {
                    fields = ObjectToMap.dataToMap(value);
                } catch (IllegalAccessException e) {
                    // The reflection failure is rethrown as IOException, the only checked
                    // exception convert may throw.
                    throw new IOException(e);
                }
                FormBody.Builder builder = new FormBody.Builder();
                for (Map.Entry<String, String> entry : MapToFormMap.httpBuildQueryMap(fields).entrySet()) {
                    builder.add(entry.getKey(), entry.getValue());
                }
                return builder.build();
            }
        };
    }
}
