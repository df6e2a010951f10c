/*
 * Stand-in for the RongCloud IM SDK (io.rong.imkit.RongIM), which no registry here serves. IM is a
 * sign-in and messaging service that is not rebuilt: this keeps only the members the app calls.
 * connect() accepts a token issued by the stand-in API server ("<userId>|<nonce>", see the README)
 * and answers with its user id; an empty token is refused.
 */
package io.rong.imkit;

import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        int end = token.indexOf('|');
        callback.onSuccess(end > 0 ? token.substring(0, end) : token);
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }
}
