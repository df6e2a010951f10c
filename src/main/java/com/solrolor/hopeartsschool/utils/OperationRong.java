/*
 * Thin wrappers over RongIM's conversation settings. Each maps a boolean to the SDK call and shows
 * a toast on the given context only when the SDK reports an error.
 */
package com.solrolor.hopeartsschool.utils;

import android.content.Context;
import android.widget.Toast;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 融云会话的设置：消息免打扰、置顶；设置失败时提示
 */
public class OperationRong {

    /**
     * @param state true 免打扰，false 接收通知
     */
    public static void setConverstionNotif(final Context context, Conversation.ConversationType type, String targetId, boolean state) {
        // true maps to DO_NOT_DISTURB and false to NOTIFY. The result arrives later through the
        // callback, so this method returns before the setting is applied.
        RongIM.getInstance().setConversationNotificationStatus(type, targetId, state
                ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                : Conversation.ConversationNotificationStatus.NOTIFY, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * @param state true 置顶，false 取消置顶
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType type, String targetId, boolean state) {
        // Also asynchronous; the Boolean passed to onSuccess is ignored.
        RongIM.getInstance().setConversationToTop(type, targetId, state, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
