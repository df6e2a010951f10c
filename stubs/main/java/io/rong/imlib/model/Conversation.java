/*
 * Stand-in for the RongCloud IM SDK's conversation (io.rong.imlib.model.Conversation), which no
 * registry here serves: one chat of the signed-in user with a person or a group, as the
 * conversation list shows it. The stand-in keeps text messages only.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import io.rong.message.TextMessage;

public class Conversation implements Parcelable {

    public enum ConversationType {
        /**
         * The SDK's enum also has DISCUSSION, CHATROOM, CUSTOMER_SERVICE and PUSH_SERVICE, and a
         * numeric getValue(); this stub has neither.
         */
        PRIVATE, GROUP, SYSTEM, PUBLIC_SERVICE, APP_PUBLIC_SERVICE;

        /** The type as it stands in conversation URIs: "private", "group", ... */
        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }

    public enum ConversationNotificationStatus {
        DO_NOT_DISTURB, NOTIFY
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private long sentTime;
    private MessageContent latestMessage;
    private boolean top;
    private ConversationNotificationStatus notificationStatus = ConversationNotificationStatus.NOTIFY;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public ConversationNotificationStatus getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(ConversationNotificationStatus notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationType.name());
        dest.writeString(targetId);
        dest.writeString(conversationTitle);
        dest.writeString(portraitUrl);
        dest.writeLong(sentTime);
        // Only the latest message's text crosses the parcel and comes back as a new TextMessage;
        // the SDK's Conversation also parcels fields this stub lacks, such as the unread count and
        // draft.
        dest.writeString(latestMessage == null ? null : ((TextMessage) latestMessage).getContent());
        dest.writeInt(top ? 1 : 0);
        dest.writeString(notificationStatus.name());
    }

    public static final Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            Conversation conversation = new Conversation(ConversationType.valueOf(in.readString()), in.readString());
            conversation.conversationTitle = in.readString();
            conversation.portraitUrl = in.readString();
            conversation.sentTime = in.readLong();
            String text = in.readString();
            conversation.latestMessage = text == null ? null : new TextMessage(text);
            conversation.top = in.readInt() == 1;
            conversation.notificationStatus = ConversationNotificationStatus.valueOf(in.readString());
            return conversation;
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };
}
