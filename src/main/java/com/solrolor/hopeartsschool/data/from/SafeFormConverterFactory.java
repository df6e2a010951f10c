/*
 * Supplies Retrofit with a request-body converter for parameter objects whose class is a
 * SysParams. The safe code passed to create or the constructor is stored and handed to each
 * converter it makes.
 */
package com.solrolor.hopeartsschool.data.from;

import com.solrolor.www.lib.data.model.SysParams;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * SafeForm化 Converter 工厂
 */
public final class SafeFormConverterFactory extends Converter.Factory {

    public static SafeFormConverterFactory create(String safeCode) {
        return new SafeFormConverterFactory(safeCode);
    }

    String mSafeCode;

    public SafeFormConverterFactory(String safeCode) {
        mSafeCode = safeCode;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next registered factory, so generic and other
        // non-Class types, and classes outside SysParams, are not handled here.
        if (!(type instanceof Class)) {
            return null;
        }
        if (!SysParams.class.isAssignableFrom((Class<?>) type)) {
            return null;
        }
        return new SafeFormRequestBodyConverter<>(mSafeCode);
    }
}
