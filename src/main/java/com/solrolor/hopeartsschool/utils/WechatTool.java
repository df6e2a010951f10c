/*
 * Sends shares to WeChat through its Open SDK. The constructor registers the app id once. Each
 * share builds a WXMediaMessage with a scaled thumbnail and passes it to send, which wraps it in a
 * request for one scene. The two card methods differ only in which SharePojo fields become the
 * title and the description.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.model.response.SharePojo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares what the web pages ask for to WeChat through its Open SDK: a mini program card to a chat,
 * or a picture to the moments. The app id and the mini program's id are settings in resources.
 */
public class WechatTool {

    private final Context context;
    private final IWXAPI api;

    public WechatTool(Context context) {
        this.context = context;
        String appId = context.getString(R.string.wechat_app_id);
        // Registered once here, so every send through this instance uses the same app id.
        api = WXAPIFactory.createWXAPI(context, appId, false);
        api.registerApp(appId);
    }

    /** A course card (promotion page): the course's name and intro, its cover as the card's picture. */
    public void shareMiniProgram(SharePojo pojo, Bitmap cover) {
        sendMiniProgram(pojo.goodsName, pojo.saleIntro, pojo.miniParams, cover);
    }

    /** A poster card (invite page): the poster's title and text, the poster as the card's picture. */
    public void shareMiniPicProgram(SharePojo pojo, Bitmap poster) {
        sendMiniProgram(pojo.title, pojo.desc_info, pojo.miniParams, poster);
    }

    /** The picture itself to the moments, with a small copy as its thumbnail. */
    public void sharePicToWXSceneTimeline(Bitmap picture) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(picture));
        // WeChat takes thumbnails up to 32KB: a 150px copy keeps well under it
        message.setThumbImage(Bitmap.createScaledBitmap(picture, 150, 150 * picture.getHeight() / picture.getWidth(), true));
        send(message, "img", SendMessageToWX.Req.WXSceneTimeline);
    }

    /** path is the mini program page with its query; old WeChat versions open the share page instead. */
    private void sendMiniProgram(String title, String description, String path, Bitmap picture) {
        // The card picture is scaled to exactly 500x400 whatever its ratio, so a 750x1334 poster
        // is squashed vertically.
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = AppEnvironmentFactory.getAppModel().getShareDomain();
        program.userName = context.getString(R.string.wechat_mini_program_id);
        program.path = path;
        // Always points at the released mini program, whatever environment the app runs in.
        program.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        message.description = description;
        // mini program cards show a 5:4 picture, up to 128KB
        message.setThumbImage(Bitmap.createScaledBitmap(picture, 500, 400, true));
        // mini program cards go to a chat only
        send(message, "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    private void send(WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type plus the current millis, such as "img" followed by the time;
        // WeChat echoes it in its response.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
