/*
 * Shows group members in a list that can have a header view at position 0. getItemCount always
 * adds one row for the header. getItemViewType gives position 0 the header type when a header is
 * set, and gives every later position the member type. onBindViewHolder shifts the position back
 * by one to find the member. Each member row shows a name and an avatar, shows a label for
 * managers, and reports taps to the inherited item click listener with itemType 0.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.EmptyViewHolder;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;

public class GroupMembersAdapter extends BaseRecyclerAdapter<QueryGroupUserResponse.ResultBean> {

    /**
     * Set through setHeadView. It must be set before the RecyclerView creates rows, because view
     * type 0 wraps it in an EmptyViewHolder.
     */
    private View headView;

    public GroupMembersAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new EmptyViewHolder(headView);
        } else if (viewType == 1) {
            return new GroupMembersVH(LayoutInflater.from(mContext).inflate(R.layout.item_group_members, parent,
                    false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GroupMembersVH) {
            // Row positions are one ahead of mItems because of the header. For example, position 3
            // reads mItems.get(2).
            final QueryGroupUserResponse.ResultBean member = mItems.get(position == 0 ? position :
                    position - 1);
            GroupMembersVH membersVH = (GroupMembersVH) holder;
            ((GroupMembersVH) holder).tv_name.setText(member.user_name);
            // The default round head image is shown both while the avatar loads and when loading
            // it fails.
            Glide.with(mContext).load(member.user_avatar).apply(new RequestOptions().placeholder(R.mipmap
                    .ic_circle_head_default).error(R
                    .mipmap.ic_circle_head_default)).into(membersVH.iv_avatar);
            // Only duty_type "1" shows the manager label. Every other value hides it, which also
            // resets a recycled row that showed the label before.
            if ("1".equals(member.duty_type)) {
                membersVH.tv_manager.setVisibility(View.VISIBLE);
            } else if ("3".equals(member.duty_type)) {
                membersVH.tv_manager.setVisibility(View.GONE);
            } else {
                membersVH.tv_manager.setVisibility(View.GONE);
            }
            ((GroupMembersVH) holder).ll_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is passed to the listener, not the index into mItems.
                    itemClickListener.onItemClick(((GroupMembersVH) holder).ll_container, member, position, 0);
                }
            });
        }
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, and it is counted even when mItems is empty.
        return mItems.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && headView != null) {
            return 0;
        } else if (position > 0) {
            return 1;
        }
        return -1;
    }

    private static class GroupMembersVH extends RecyclerView
            .ViewHolder {
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_child;
        private TextView tv_manager;
        private LinearLayout ll_container;

        public GroupMembersVH(View view) {
            super(view);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_name = view.findViewById(R.id.tv_name);
            tv_child = view.findViewById(R.id.tv_child);
            tv_manager = view.findViewById(R.id.tv_manager);
            ll_container = view.findViewById(R.id.ll_container);
        }
    }
}
