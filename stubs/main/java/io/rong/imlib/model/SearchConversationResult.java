/*
 * Stand-in for the RongCloud IM SDK's search hit (io.rong.imlib.model.SearchConversationResult),
 * which no registry here serves: a conversation whose messages hold the searched words.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only the conversation; the SDK's result also carries a match count (getMatchCount), which
 * this stub lacks.
 */
public class SearchConversationResult implements Parcelable {
    private final Conversation conversation;

    public SearchConversationResult(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(conversation, flags);
    }

    public static final Creator<SearchConversationResult> CREATOR = new Creator<SearchConversationResult>() {
        @Override
        public SearchConversationResult createFromParcel(Parcel in) {
            return new SearchConversationResult(in.<Conversation>readParcelable(Conversation.class.getClassLoader()));
        }

        @Override
        public SearchConversationResult[] newArray(int size) {
            return new SearchConversationResult[size];
        }
    };
}
