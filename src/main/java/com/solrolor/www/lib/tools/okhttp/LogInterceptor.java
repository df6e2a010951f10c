/*
 * OkHttp interceptor that logs each request's URL, connection and headers before passing it down
 * the chain, then logs the response URL, elapsed time and headers. When the static debug flag is
 * set, it also reads a copy of the body and logs it as JSON if it parses.
 */
package com.solrolor.www.lib.tools.okhttp;

import com.google.gson.JsonSyntaxException;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.console.UJsonConsole;
import com.solrolor.www.lib.tools.log.ULog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long t1 = System.nanoTime();
        ULog.im(SApplication.getInstance().getString(R.string.libNetSend)
                        + " %s on %s%n%s",
                request.url(), chain.connection(), request.headers());
        Response response = chain.proceed(request);

        // The difference from the nanoTime taken before proceed, divided by 1e6, gives
        // milliseconds; for example 12,345,678 ns prints as 12.3ms.
        long t2 = System.nanoTime();
        ULog.im(SApplication.getInstance().getString(R.string.libNetGet)
                        + " [%s] %n" + SApplication.getInstance().getString(R.string.libNetGetTime)
                        + " %.1fms%n%s", response.request()
                        .url(), (t2 - t1) / 1e6d,
                response.headers());

        if (SysConfiger.DEBUG_STATIC) {
            // peekBody copies at most 1024*1024 bytes without consuming the real body, so the
            // caller can still read the full response; longer bodies are cut off in this copy.
            String responString = response.peekBody(1024 * 1024).string();
            try {
                // The parsed result is discarded: parsing serves only as a JSON test, and a
                // JsonSyntaxException sends control to the not-JSON log line instead.
                HJson.fromJson(responString, Object.class);
                ULog.json(responString);
                UJsonConsole.printJson(responString, SApplication.getInstance().getString(R.string.libNetBackData) + response.request().url());
            } catch (JsonSyntaxException exception) {
                ULog.i(SApplication.getInstance().getString(R.string.libBackNotJson));
            }
        }
        return response;
    }
}
