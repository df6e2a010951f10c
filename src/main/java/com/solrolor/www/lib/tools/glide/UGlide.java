/*
 * Loads images into ImageViews through Glide, using app-wide placeholder and error drawables kept
 * in static fields that init sets. Each load overload and loadRoundImg builds its options through
 * getRequestOptions, which starts from those defaults and then merges the caller's options on top.
 * loadCircleImg skips that path and uses only the ids passed to it. Call init before loading, or
 * the defaults are left out.
 */
package com.solrolor.www.lib.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.www.lib.tools.log.ULog;

import java.io.File;

public class UGlide {
    /**
     * Zero means "not set"; getRequestOptions tests for 0 before using either id.
     */
    private static int mPlaceholder = 0;
    private static int mError = 0;

    /**
     * 在Application 中初始化
     *
     * @param placeholderUrl 加载中图片的id
     * @param errorUrl 加载失败图片的Id
     */
    public static void init(int placeholderUrl, int errorUrl) {
        mPlaceholder = placeholderUrl;
        mError = errorUrl;
    }


    /**
     * Returns a new options object, so the defaults never change the one passed in; a null
     * argument yields only the defaults.
     */
    public static RequestOptions getRequestOptions(RequestOptions options) {
        RequestOptions op = new RequestOptions();
        if (mPlaceholder != 0) {
            op.placeholder(mPlaceholder);
        } else {
            ULog.i("mPlaceholder is not set value");
        }
        if (mError != 0) {
            op.error(mError);
        } else {
            ULog.i("mError is not set value");
        }
        // Caller options are applied last, so any placeholder, error or transform they set
        // overrides the init defaults.
        if (options != null) {
            op.apply(options);
        }
        return op;
    }

    public static void load(Context context, String s, ImageView im, RequestOptions options) {
        Glide.with(context).load(s).apply(getRequestOptions(options)).into(im);
    }

    public static void load(Context context, Integer s, ImageView im, RequestOptions options) {
        Glide.with(context).load(s).apply(getRequestOptions(options)).into(im);
    }

    public static void load(Context context, File s, ImageView im, RequestOptions options) {
        Glide.with(context).load(s).apply(getRequestOptions(options)).into(im);
    }

    public static void load(Context context, Object s, ImageView im, RequestOptions options) {
        Glide.with(context).load(s).apply(getRequestOptions(options)).into(im);
    }

    //加载圆角图片（第一个参数为上下文）
    public static void loadRoundImg(Context context, String s, ImageView im, int roundPixelSize) {
        // The round transform goes through getRequestOptions, so the init placeholder and error
        // still apply.
        RequestOptions op = new RequestOptions().transform(new GlideRoundTransform(context,roundPixelSize));
        Glide.with(context).load(s).apply(getRequestOptions(op)).into(im);
    }


    /**
     * 加载圆形图片
     *
     * @param context 上下文
     * @param url URL
     * @param imageiew 要显示的图片控件
     * @param placeholderId 默认图片资源的id
     * @param errorId 错误显示图片资源的id
     */
    public static void loadCircleImg(Context context,String url,ImageView imageiew,int placeholderId,int errorId) {
        // Built directly rather than via getRequestOptions, so values from init are not used here.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop()); //设置裁剪方式
        options.placeholder(placeholderId); //设置默认图片
        options.error(errorId); //设置异常时显示的图片
        Glide.with(context).load(url).apply(options).into(imageiew);
    }
}
