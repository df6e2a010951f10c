/*
 * Stand-in for the RongCloud IM SDK's UI kit entry (io.rong.imkit.RongIM), which no registry here
 * serves. IM is a sign-in and messaging service that is not rebuilt: this keeps only the members
 * the app calls, on the in-memory client (io.rong.imlib.RongIMClient), and the user and group
 * info the app hands it, which names and pictures the conversations.
 * startConversation() opens the app's activity named ConversationActivity with the conversation
 * URI rong://<package>/conversation/<type>?targetId=..&title=.. as its data (the real SDK finds
 * that activity by the intent filter the app declares for the URI).
 */
package io.rong.imkit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        // The flag is only stored and no sent message carries user info in this stub; in RongIM it
        // makes sent messages carry the current user's info.
        messageAttachedUserInfo = attached;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        users.put(userInfo.getUserId(), userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        groups.put(group.getId(), group);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle extras) {
        Intent intent = conversationIntent(context, type, targetId, title);
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }

    /** Opens the chat at the message sent at fixedMsgSentTime (the stand-in shows the whole chat). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, long fixedMsgSentTime) {
        context.startActivity(conversationIntent(context, type, targetId, title));
    }

    private static Intent conversationIntent(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            for (ActivityInfo activity : context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (activity.name.endsWith(".ConversationActivity")) {
                    intent.setComponent(new ComponentName(context.getPackageName(), activity.name));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return intent;
    }

    /**
     * Sends a text from the signed-in user to the chat (what the chat's send button does); the
     * chat takes its title and picture from the user or group info given for the target.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, String text) {
        Conversation conversation = RongIMClient.getInstance().sendMessage(type, targetId, new TextMessage(text));
        if (type == Conversation.ConversationType.GROUP && groups.containsKey(targetId)) {
            Group group = groups.get(targetId);
            conversation.setConversationTitle(group.getName());
            conversation.setPortraitUrl(group.getPortraitUri() == null ? null : group.getPortraitUri().toString());
        } else if (users.containsKey(targetId)) {
            UserInfo user = users.get(targetId);
            conversation.setConversationTitle(user.getName());
            conversation.setPortraitUrl(user.getPortraitUri() == null ? null : user.getPortraitUri().toString());
        } else if (conversation.getConversationTitle() == null) {
            conversation.setConversationTitle(targetId);
        }
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        callback.onSuccess(RongIMClient.getInstance().getConversation(type, targetId));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }
}
