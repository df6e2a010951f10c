/*
 * Stand-in for the RongCloud IM SDK's client (io.rong.imlib.RongIMClient), which no registry here
 * serves. IM is a sign-in and messaging service that is not rebuilt: the client keeps the
 * signed-in user's conversations and text messages in memory. connect() accepts a token issued by
 * the stand-in API server ("<userId>|<nonce>") and starts an empty memory (the real SDK would load
 * the user's history from the IM server); an empty token is refused.
 */
package io.rong.imlib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    /** The signed-in user's conversations and the text messages of each, oldest first. */
    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<Conversation, List<TextMessage>> messages = new HashMap<>();
    /** Told on every change of the conversations (the conversation list and chats redraw). */
    private final List<Runnable> listeners = new ArrayList<>();

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown error");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, ConnectCallback callback) {
        // The callback runs before connect returns, on the caller's thread, and any non-empty
        // token is accepted; the SDK's connect returns first and reports later, after the server
        // has checked the token.
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
            return;
        }
        INSTANCE.conversations.clear();
        INSTANCE.messages.clear();
        INSTANCE.changed();
        int end = token.indexOf('|');
        callback.onSuccess(end > 0 ? token.substring(0, end) : token);
    }

    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void changed() {
        for (Runnable listener : new ArrayList<>(listeners)) listener.run();
    }

    /** The conversation with the target, or null. */
    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        for (Conversation conversation : conversations) {
            if (conversation.getConversationType() == type && conversation.getTargetId().equals(targetId)) {
                return conversation;
            }
        }
        return null;
    }

    /** The conversations of the given types, the pinned first, then the latest first. */
    public List<Conversation> getConversationList(List<Conversation.ConversationType> types) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations) {
            if (types.contains(conversation.getConversationType())) list.add(conversation);
        }
        java.util.Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    /** The chat's text messages, oldest first. */
    public List<TextMessage> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        Conversation conversation = getConversation(type, targetId);
        return conversation == null ? new ArrayList<TextMessage>() : messages.get(conversation);
    }

    /** Adds the message to its chat, which is started if there is none, and returns the chat. */
    public Conversation sendMessage(Conversation.ConversationType type, String targetId, TextMessage message) {
        Conversation conversation = getConversation(type, targetId);
        if (conversation == null) {
            conversation = new Conversation(type, targetId);
            conversations.add(conversation);
            messages.put(conversation, new ArrayList<TextMessage>());
        }
        messages.get(conversation).add(message);
        conversation.setLatestMessage(message);
        conversation.setSentTime(System.currentTimeMillis());
        changed();
        return conversation;
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = getConversation(type, targetId);
        conversations.remove(conversation);
        messages.remove(conversation);
        changed();
        if (callback != null) callback.onSuccess(conversation != null);
    }

    /** Empties the chat; the conversation stays, with no latest message. */
    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        Conversation conversation = getConversation(type, targetId);
        if (conversation != null) {
            messages.get(conversation).clear();
            conversation.setLatestMessage(null);
            changed();
        }
        if (callback != null) callback.onSuccess(conversation != null);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        Conversation conversation = getConversation(type, targetId);
        if (conversation != null) {
            conversation.setTop(isTop);
            changed();
        }
        if (callback != null) callback.onSuccess(conversation != null);
    }

    /** A chat not started yet notifies. */
    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = getConversation(type, targetId);
        callback.onSuccess(conversation == null ? Conversation.ConversationNotificationStatus.NOTIFY
                : conversation.getNotificationStatus());
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        Conversation conversation = getConversation(type, targetId);
        if (conversation != null) conversation.setNotificationStatus(status);
        if (callback != null) callback.onSuccess(status);
    }

    /** The conversations of the given types with a text message that holds the keyword. */
    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        // objectNames is ignored and only text messages are searched; the SDK uses it to choose
        // which message types to search.
        List<SearchConversationResult> results = new ArrayList<>();
        for (Conversation conversation : getConversationList(java.util.Arrays.asList(types))) {
            for (TextMessage message : messages.get(conversation)) {
                if (!TextUtils.isEmpty(keyword) && message.getContent().contains(keyword)) {
                    results.add(new SearchConversationResult(conversation));
                    break;
                }
            }
        }
        callback.onSuccess(results);
    }
}
