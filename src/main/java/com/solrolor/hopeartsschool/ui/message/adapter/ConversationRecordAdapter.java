/*
 * Adapter for chat record search results, with one SearchConversationResult per row. The base
 * adapter holds the list in mModel along with the item listener. onCreateViewHolder inflates the
 * row layout, and addViewHolderData gives each holder the result at its own position as its model.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.ConversationRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import io.rong.imlib.model.SearchConversationResult;

/**
 * Describe: 聊天记录
 */
public class ConversationRecordAdapter extends BaseAdapter<ConversationRecordViewHolder, SearchConversationResult> {

    public ConversationRecordAdapter(Context mContext, BaseViewHolder.OnItemListener<SearchConversationResult> mItemListener) {
        super(mContext, mItemListener);
    }

    @Override
    protected void addViewHolderData(ConversationRecordViewHolder holder, int position) {
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ConversationRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with attachToRoot set to false, because RecyclerView attaches rows
        // to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_conversation_record, viewGroup,
                false);
        return new ConversationRecordViewHolder(view);
    }

}
