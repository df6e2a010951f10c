/*
 * Tests the web-page screens: the report screen's address built from the signed-in user, the
 * switch between the page container and the empty page after a load, bridge calls that close a
 * screen or share a course to WeChat, and a QR link that opens its own screen. Each test signs in,
 * opens a screen, and finds its BridgeWebView as the first child of the container. load() then
 * drives the client's start, error and finish callbacks, and page() invokes a bridge handler and
 * settles. Because the WebView runs no page, every step happens in the order these helpers are
 * called.
 */
package com.solrolor.hopeartsschool.ui.homepage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.AppTestCase;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.homepage.activity.LHWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.QRWebViewActivity;
import com.solrolor.hopeartsschool.ui.homepage.activity.ShaerWebViewActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric's WebView runs no page: each test plays the WebView's part — fetches the address
 * the screen loaded from the stand-in server, tells the screen's client how it went, and makes the
 * calls the page's script makes on the bridge.
 */
public class WebPagesTest extends AppTestCase {

    @Test
    public void aReportOpensWithTheUsersParametersAndItsPageCanGoBack() throws Exception {
        signIn();
        // The route is the share domain followed by a hash route; the screen must append the
        // user's parameters after it.
        String route = AppEnvironmentFactory.getAppModel().getShareDomain() + "#/marketMonthReport";
        LHWebViewActivity report = openWith(LHWebViewActivity.class, route);
        BridgeWebView web = webView(report);

        User user = UserInfoManager.getUser();
        String url = shadowOf(web).getLastLoadedUrl();
        // The query is appended with '?' in this order: merchant, brand, employee.
        assertEquals(route + "?merchant_id=" + user.getMerchantId() + "&brand_id=" + UserInfoManager.getNowBrand().getId()
                + "&employee_id=" + user.getEmployee_id(), url);
        // The fetched body must contain this route's entry, which shows the server answered for
        // this route.
        assertTrue(load(web).contains("\"marketMonthReport\":{\"route\":\"marketMonthReport\",\"title\":\"市场月报\""));
        // After a successful load the empty page stays hidden and the container is visible.
        assertEquals(View.GONE, report.findViewById(R.id.emptyPage).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.container).getVisibility());

        // goBack is called with empty data and must finish the activity.
        page(web, "goBack", "");
        assertTrue(report.isFinishing());
    }

    @Test
    public void aCourseSharedFromThePromotionPageReachesWeChatWithItsCoverAndItsQrLinkOpens() throws Exception {
        signIn();
        ShaerWebViewActivity promotion = open(ShaerWebViewActivity.class);
        BridgeWebView web = webView(promotion);
        String url = shadowOf(web).getLastLoadedUrl();
        // This screen opens with no URL extra and builds its own address from the server URL,
        // adding the token key and value alongside the user and brand ids.
        assertEquals(server.url() + "#/coursePromotionList?promoter=" + UserInfoManager.getUser().getEmployee_id()
                + "&brand_id=" + UserInfoManager.getNowBrand().getId() + "&token_key=" + UserInfoManager.getTokenKey()
                + "&token_val=" + UserInfoManager.getTokenValue() + "&merchant_id=" + UserInfoManager.getMerchantId(), url);
        // The body is not checked here; the call lets the client see the page start and finish
        // before the bridge is used.
        load(web);

        // WeChat isn't here: the SDK is told of one that takes mini program cards
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = "com.tencent.mm";
        wechat.applicationInfo.metaData = new Bundle();
        // The OPEN_SDK_VERSION metadata is set to the SDK's own version, so the SDK treats this
        // installed package as able to take mini program cards.
        wechat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        shadowOf(promotion.getPackageManager()).installPackage(wechat);

        // the page's share button: its share data, the cover named by its address on the server
        JsonObject page = server.store().find("web_pages", "route", "coursePromotionList");
        // The share object is deep-copied so that addProperty does not alter the stored row; the
        // cover path is stored relative and is made absolute here.
        JsonObject share = page.getAsJsonObject("share").deepCopy();
        share.addProperty("shareCoverPath", server.url() + share.get("shareCoverPath").getAsString());
        page(web, "extensionShare", share.toString());

        Intent[] sent = new Intent[1];
        // The array slot lets the lambda keep the last activity it took. Started activities are
        // consumed one by one until one targets the WeChat package, and any others are dropped.
        waitFor(() -> (sent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && "com.tencent.mm".equals(sent[0].getComponent().getPackageName()));
        // The request is rebuilt from the intent's extras, which is how the SDK sends it.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent[0].getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("少儿美术启蒙", req.message.title);
        assertEquals("12节小班课，4至6岁", req.message.description);
        WXMiniProgramObject program = (WXMiniProgramObject) req.message.mediaObject;
        // the SDK writes page and id as WeChat takes them: "page.html", "id@app"
        assertEquals("pages/course/detail.html?goodsId=g1", program.path);
        assertEquals(promotion.getString(R.string.wechat_mini_program_id) + "@app", program.userName);
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        // The cover is checked after it reaches the message: the thumbnail is 500 pixels wide, and
        // the pixel at (250, 200) must be close to the expected color.
        assertEquals(500, thumb.getWidth());
        assertColor(0x3366CC, thumb.getPixel(250, 200));

        // the course's QR code link opens its own screen, with the user's parameters added
        String link = server.url() + page.get("link").getAsString();
        // A true return means the client handled the link itself, by starting the QR screen,
        // instead of loading it in this page.
        assertTrue(((WebViewClient) shadowOf(web).getWebViewClient()).shouldOverrideUrlLoading(web, link));
        QRWebViewActivity qr = next(promotion, QRWebViewActivity.class);
        String qrUrl = shadowOf(webView(qr)).getLastLoadedUrl();
        // Only the prefix is compared, because the member_id value that follows is not checked.
        assertTrue(qrUrl, qrUrl.startsWith(link + "&employee_id=" + UserInfoManager.getUser().getEmployee_id() + "&member_id="));
        assertTrue(load(webView(qr)).contains("课程二维码"));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheEmptyPageWithItsRetry() throws Exception {
        signIn();
        LHWebViewActivity report = openWith(LHWebViewActivity.class, server.url() + "#/marketWeekReport");
        BridgeWebView web = webView(report);
        // With the server stopped, the connection in load() fails, so the client receives
        // onReceivedError between the start and finish callbacks.
        server.stop();
        load(web);

        View empty = report.findViewById(R.id.emptyPage);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.container).getVisibility());
        // The empty page shows the library's network-error text, not a generic empty message.
        assertEquals(report.getString(com.solrolor.www.lib.R.string.libEmptyPageNetError), text(report, com.solrolor.www.lib.R.id.emptyText));

        String first = shadowOf(web).getLastLoadedUrl();
        // Loading about:blank first makes the retry observable: afterwards the last loaded URL
        // must be the original address again.
        web.loadUrl("about:blank");
        click(report, com.solrolor.www.lib.R.id.emptyRefresh);
        assertEquals(first, shadowOf(web).getLastLoadedUrl());
    }

    private static <T extends Activity> T openWith(Class<T> type, String url) {
        Bundle extras = new Bundle();
        // The screen reads its address from the "URL" extra.
        extras.putString("URL", url);
        return open(type, extras);
    }

    private static BridgeWebView webView(Activity activity) {
        // The web view is expected to be the first child of R.id.container, so the helper fails
        // with a cast or null error if the layout puts it elsewhere.
        return (BridgeWebView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
    }

    /** The WebView's part: the page fetched, its client told, its body returned (null on failure). */
    private static String load(BridgeWebView web) {
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageStarted comes first, and onPageFinished always runs afterwards, even after an
        // error, which matches the order a real WebView reports.
        client.onPageStarted(web, url, null);
        String body = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A response other than 200 fails the test here as an AssertionError; it is not
            // reported to the client as a load error.
            assertEquals(200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                // The "\A" delimiter makes the whole stream a single token, so next() returns the
                // full body.
                body = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            // Any I/O failure is reported to the client as ERROR_CONNECT, with the exception's
            // message as the description.
            client.onReceivedError(web, WebViewClient.ERROR_CONNECT, e.getMessage(), url);
        }
        client.onPageFinished(web, url);
        return body;
    }

    /** A call of the page's script: window.bridge.callHandler(name, data, null). */
    private static void page(BridgeWebView web, String handler, String data) throws Exception {
        ((BridgeWebView.PageBridge) shadowOf(web).getJavascriptInterface(BridgeWebView.PAGE_NAME)).callHandler(handler, data, null);
        // settle() runs the work the handler posted, so its effects can be asserted as soon as
        // this returns.
        settle();
    }

    private static void assertColor(int rgb, int pixel) {
        // Each channel must be within 7 of the expected one. For 0x3366CC that is red 51, green
        // 102 and blue 204, each masked out of rgb by a shift and 0xff. The pixel's hex string is
        // the failure message.
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(pixel) - (rgb >> 16 & 0xff)) < 8
                && Math.abs(Color.green(pixel) - (rgb >> 8 & 0xff)) < 8 && Math.abs(Color.blue(pixel) - (rgb & 0xff)) < 8);
    }
}
