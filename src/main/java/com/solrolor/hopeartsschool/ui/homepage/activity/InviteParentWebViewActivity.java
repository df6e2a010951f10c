/*
 * Hosts a web poster page for inviting parents and lets that page ask the app to share or save
 * images. initUrl builds the page URL from the signed-in user's nickname, token pair and current
 * brand id. registerCallBack sets up three bridge handlers: post an image to the WeChat timeline,
 * save an image to the phone's album, and share a mini-program card. Each handler parses the
 * page's JSON payload, loads the image as a Bitmap with Glide, and only acts once the bitmap is
 * ready. Failures are printed or shown as a toast, and the page is never answered through the
 * CallBackFunction.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.SharePojo;
import com.solrolor.hopeartsschool.ui.base.BaseWebActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.WechatTool;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.file.FileUtil;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteParentWebViewActivity extends BaseWebActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_web;
    }


    /**
     * The context is cast to Activity, so calling this with an application or service Context
     * throws ClassCastException. The bundle carries no extras because the page URL comes from the
     * user session.
     */
    public static void startFrom(Context context) {
        Bundle bundle = new Bundle();
        LauncherManager.getLauncher().launch((Activity) context, InviteParentWebViewActivity.class, bundle);
    }


    @Override
    protected void webSuccess() {

    }

    @Override
    protected void webError() {

    }

    @Override
    protected void registerCallBack() {
        // Expects a payload such as {"img_path": "..."}. preload() fetches the bitmap without a
        // view, and the share happens inside onResourceReady. Returning false from both listener
        // methods leaves Glide's normal handling in place. If the load fails, nothing is shared
        // and the page gets no reply.
        bridgeWebView.registerHandler("sharePicToWXSceneTimeline", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // In debug builds the raw payload is shown as a toast so the bridge traffic can be
                // checked on a device.
                if (SysConfiger.DEBUG_STATIC) {
                    showToastMsg(data);
                }
                if (data != null) {
                    String path = null;
                    try {
                        JSONObject object = new JSONObject(data);
                        // getString throws JSONException when img_path is absent; the catch below
                        // swallows it, so the page silently gets no share.
                        path = object.getString("img_path");
                        Glide.with(visitActivity()).asBitmap().load(path).listener(new RequestListener<Bitmap>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // A new WechatTool is created per share, bound to the current
                                // activity.
                                new WechatTool(visitActivity()).sharePicToWXSceneTimeline(resource);
                                return false;
                            }
                        }).preload();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Saves the image the page names in img_path to the device album. The bitmap is delivered
        // to a SimpleTarget rather than a view, so the write happens once decoding finishes.
        bridgeWebView.registerHandler("saveImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (SysConfiger.DEBUG_STATIC) {
                    showToastMsg(data);
                }
                if (data != null) {
                    String url = "";
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        url = jsonObject.getString("img_path");
                        Glide.with(visitActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                try {
                                    // The file goes under the album folder "xwmsschool" and is
                                    // named from the current epoch milliseconds, e.g.
                                    // Signature_<millis>.jpg. This keeps repeated saves from
                                    // overwriting each other unless two land in the same
                                    // millisecond.
                                    File file = new File(FileUtil.getAlbumStorageDir("xwmsschool"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
                                    FileUtil.saveBitmapToJPG(resource, file);
                                    // Asks the media scanner to index the new file so gallery apps
                                    // show it without a rescan. A success toast follows; an
                                    // IOException from writing or scanning shows a failure toast
                                    // instead.
                                    FileUtil.scanMediaFile(file, visitActivity());
                                    showToastMsg("保存成功");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    showToastMsg("保存失败");
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        bridgeWebView.registerHandler("shareMiniProgram", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (SysConfiger.DEBUG_STATIC) {
                    showToastMsg(data);
                }
                if (data != null) {
                    try {
                        // The whole payload is mapped onto SharePojo, so the mini-program fields
                        // and img_path travel together.
                        final SharePojo sharePojo = HJson.fromJson(data, SharePojo.class);
                        // A null or empty img_path stops here with an "invalid data, cannot share"
                        // toast, and no image load is started.
                        if (TextUtils.isEmpty(sharePojo.img_path)) {
                            showToastMsg("数据有误暂不能分享");
                        } else {
                            Glide.with(visitActivity()).asBitmap().load(sharePojo.img_path).listener(new RequestListener<Bitmap>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                    // The full SharePojo is passed along with the bitmap, so
                                    // WechatTool gets both the card data and its thumbnail.
                                    new WechatTool(visitActivity()).shareMiniPicProgram(sharePojo, resource);
                                    return false;
                                }
                            }).preload();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    protected void initUrl() {
        UserInfoManager.getUser();

        HashMap<String, String> params = new HashMap<>();
        params.put("teacher_name", UserInfoManager.getUser().getNickname());
        params.put("token_key", UserInfoManager.getTokenKey());
        params.put("token_val", UserInfoManager.getTokenValue());
        // When no brand is selected, brand_id is put into the map as null rather than left out.
        params.put("brand_id", UserInfoManager.getNowBrand() != null ? UserInfoManager.getNowBrand().getId() : null);
        // The route name "sharePoster" and the parameter map are handed to getVueUrl, and the
        // result is loaded directly into the bridge view.
        String loadUrl = getVueUrl("sharePoster", params);
        bridgeWebView.loadUrl(loadUrl);
    }

    @Override
    protected BaseRxPresenter createPresenterInstance() {
        return new BaseRxPresenter() {
        };
    }

}
