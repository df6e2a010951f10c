/*
 * Looks up the five views of a conversation search-result row and stores them in the holder's
 * fields, then clears those fields again on unbind. The constructor must run on the UI thread
 * before the holder's load, which uses the fields. After unbind the holder's views are null.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrolor.hopeartsschool.R;

import io.rong.imkit.widget.AsyncImageView;

public class ConversationRecordViewHolder_ViewBinding<T extends ConversationRecordViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public ConversationRecordViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted field name appears in that error.
        target.aiLeft = Utils.findRequiredViewAsType(source, R.id.ai_left, "field 'aiLeft'", AsyncImageView.class);
        target.rcConversationTitle = Utils.findRequiredViewAsType(source, R.id.rc_conversation_title, "field 'rcConversationTitle'", TextView.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
        target.llConversation = Utils.findRequiredViewAsType(source, R.id.ll_conversation, "field 'llConversation'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.aiLeft = null;
        target.rcConversationTitle = null;
        target.tvMessageTime = null;
        target.tvMessageContent = null;
        target.llConversation = null;

        this.target = null;
    }
}
