/*
 * Fills one row of a conversation search result from the conversation it wraps: a portrait, the
 * title, the send time and the text of the latest message. load reads model, so the adapter must
 * set the model before calling it. Private and group conversations load the portrait URL through
 * UGlide, each with its own default image shown while loading and on error.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.message.TextMessage;

/**
 * Bound as a search-result row; its five views are filled in by the view binding class.
 */
public class ConversationRecordViewHolder extends BaseViewHolder<SearchConversationResult> {

    @BindView(R.id.ai_left)
    AsyncImageView aiLeft;
    @BindView(R.id.rc_conversation_title)
    TextView rcConversationTitle;
    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;
    @BindView(R.id.ll_conversation)
    LinearLayout llConversation;

    public ConversationRecordViewHolder(View view) {
        super(view);
    }

    @Override
    public void load(Context context) {
        Conversation conversation = model.getConversation();
        // Conversation types other than private and group load no image, so aiLeft keeps whatever
        // it showed before.
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UGlide.load(context
                    , conversation.getPortraitUrl()
                    , aiLeft
                    , new RequestOptions()
                            .placeholder(R.mipmap.ic_circle_head_default)
                            .error(R.mipmap.ic_circle_head_default));
        } else if (conversation.getConversationType() == Conversation.ConversationType.GROUP) {
            UGlide.load(context
                    , conversation.getPortraitUrl()
                    , aiLeft
                    , new RequestOptions()
                            .placeholder(R.mipmap.irc_default_groups)
                            .error(R.mipmap.irc_default_groups));
        }
        rcConversationTitle.setText(conversation.getConversationTitle());
        // The send time is shown as the conversation list shows it.
        tvMessageTime.setText(RongDateUtils.getConversationListFormatDate(conversation.getSentTime(), context));
        // Only a TextMessage shows its content; other message types show no text.
        if (conversation.getLatestMessage() instanceof TextMessage) {
            tvMessageContent.setText(((TextMessage)conversation.getLatestMessage()).getContent());
        } else {
            // The text is cleared rather than left as it was, because a reused row would otherwise
            // keep the previous conversation's message.
            tvMessageContent.setText("");
        }
    }
}
