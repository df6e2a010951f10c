/*
 * Adapter for the group list. Each row inflates the group item layout, and its holder gets the
 * Group at that position from the base adapter's mModel list. Taps are handled by the listener
 * passed to the base class.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.GroupListViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * Describe: 群组列表
 */
public class GroupListAdapter extends BaseAdapter<GroupListViewHolder, Group> {
    public GroupListAdapter(Context mContext, BaseViewHolder.OnItemListener<Group> mItemListener) {
        super(mContext, mItemListener);
    }

    @NonNull
    @Override
    public GroupListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_list, viewGroup,
                false);
        return new GroupListViewHolder(view);
    }

    @Override
    protected void addViewHolderData(GroupListViewHolder holder, int position) {
        // The position indexes mModel directly, so rows and groups match one to one, with no
        // header row.
        holder.model = mModel.get(position);
    }
}
