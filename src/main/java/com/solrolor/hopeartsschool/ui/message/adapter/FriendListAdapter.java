/*
 * Shows contacts in a plain list view, one row per Friend with its name and portrait;
 * updateListView swaps in a new list and redraws.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;

import java.util.List;

/**
 * 常用联系人列表：头像和名字（有备注名时显示备注名）
 */
public class FriendListAdapter extends BaseAdapter {
    private Context mContext;
    private List<Friend> mFriends;

    public FriendListAdapter(Context context, List<Friend> friends) {
        mContext = context;
        // The list may be null, and getCount then reports no rows.
        mFriends = friends;
    }

    /**
     * 换成新的联系人并刷新
     */
    public void updateListView(List<Friend> friends) {
        mFriends = friends;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFriends == null ? 0 : mFriends.size();
    }

    @Override
    public Friend getItem(int position) {
        return mFriends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id follows the row's place in the list, not the friend
        // in it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row the list hands back is reused, and a new one is inflated only when none is given;
        // the views inside are found again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_list, parent, false);
        }
        Friend friend = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(TextUtils.isEmpty(friend.getDisplayName())
                ? friend.getName() : friend.getDisplayName());
        // Glide shows the default round head while the portrait loads and also when it fails to
        // load.
        Glide.with(mContext).load(friend.getPortraitUri()).apply(new RequestOptions()
                .placeholder(R.mipmap.ic_circle_head_default).error(R.mipmap.ic_circle_head_default))
                .into((ImageView) convertView.findViewById(R.id.iv_avatar));
        return convertView;
    }
}
