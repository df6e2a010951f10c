/*
 * Flattens one department into a single list, with its sub-departments first and then its people.
 * Only mItems.get(0) is read, so the list given to the adapter must hold that department at index
 * 0. getItemCount adds the sizes of the two lists. getItemViewType gives type 1 to positions
 * inside sublist and type 2 to positions after it. onBindViewHolder turns a person row's position
 * back into an index into user_info. Taps go to the item click listener with itemType 0 for a
 * department and 1 for a person.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.utils.RongUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrganizationAdapter extends BaseRecyclerAdapter<GetOrganizationResponse.ResultBean.DataBean> {

    public OrganizationAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new GroupVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_group, parent,
                    false));
        } else if (viewType == 2) {
            return new UserVH(LayoutInflater.from(mContext).inflate(R.layout.item_organization_user, parent,
                    false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Every row reads the same root department, and the position picks which of its
        // sub-departments or people to show.
        final GetOrganizationResponse.ResultBean.DataBean info = mItems.get(0);
        if (holder instanceof GroupVH) {
            // With the view types from getItemViewType, a department row exists only when sublist
            // has more entries than the position.
            if (info.sublist == null || info.sublist.size() <= 0) {
                return;
            }
            final List<GetOrganizationResponse.ResultBean.DataBean> resultBeans = info.sublist;
            final GetOrganizationResponse.ResultBean.DataBean data = resultBeans.get(position);
            GroupVH groupVH = (GroupVH) holder;
            groupVH.tv_group_name.setText(data.name);
            groupVH.tv_num.setText(data.num);
            // A spacer appears under the last department only when people follow it. For example,
            // with 3 departments and 2 people, position 2 shows the spacer.
            if ((position == (resultBeans.size() - 1)) && info.user_info != null
                    && info.user_info.size() > 0) {
                groupVH.view_space.setVisibility(View.VISIBLE);
            } else {
                groupVH.view_space.setVisibility(View.GONE);
            }
            groupVH.rl_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Departments whose num is "0" ignore taps, and the tap never reaches the
                    // listener.
                    if("0".equals(data.num)){
                        return;
                    }
                    itemClickListener.onItemClick(((GroupVH) holder).rl_organization, data, position, 0);
                }
            });
        } else if (holder instanceof UserVH) {
            if (info.user_info == null || info.user_info.size() <= 0) {
                return;
            }
            // 人员排在子部门之后
            final int groupCount = info.sublist == null ? 0 : info.sublist.size();
            // The whole Friend list is rebuilt from user_info on every bind. The name comes from
            // RongUtils.getDefaultName of realname and phone, and the current merchant id is
            // attached to each Friend.
            List<Friend> friendList = new ArrayList<>();
            for (GetOrganizationResponse.ResultBean.DataBean.UserInfoBean userInfoBean : info.user_info) {
                Friend friend = new Friend(userInfoBean.member_id, userInfoBean.emp_id,
                        RongUtils.getDefaultName(userInfoBean.realname, userInfoBean.phone), userInfoBean
                        .avatar, "",
                        userInfoBean.phone, UserInfoManager.getMerchantId());
                friendList.add(friend);
            }
            final Friend userInfo = friendList.get(position - groupCount);
            UserVH userVH = (UserVH) holder;
            userVH.tv_user_name.setText(TextUtils.isEmpty(userInfo.getName()) ? userInfo.getPhone() : userInfo
                    .getName());
            Glide.with(mContext).load(userInfo.getPortraitUri()).apply(new RequestOptions().placeholder
                    (R.mipmap.ic_circle_head_default).error(R.mipmap.ic_circle_head_default)).into
                    (userVH.iv_avatar);
            userVH.rl_organization.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index into the people list is passed, not the adapter position, so it
                    // can be used directly on user_info order.
                    itemClickListener.onItemClick(((UserVH) holder).rl_organization, userInfo, position -
                            groupCount, 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (mItems == null || mItems.size() == 0) {
            return 0;
        }
        int count;
        // Example: 3 sub-departments and 2 people give 5 rows, and a null list counts as 0.
        count = (mItems.get(0).sublist == null ? 0 :
                mItems.get(0).sublist.size()) + (mItems.get(0).user_info == null ? 0 :
                mItems.get(0).user_info.size());
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems == null || mItems.size() <= 0) {
            return -1;
        } else if (mItems.get(0).sublist == null || mItems.get(0).sublist.size() <= position) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 部门
     */
    private static class GroupVH extends RecyclerView.ViewHolder {
        private TextView tv_group_name;
        private TextView tv_num;
        private View view_space;
        private RelativeLayout rl_organization;

        public GroupVH(View view) {
            super(view);
            tv_group_name = view.findViewById(R.id.tv_group_name);
            tv_num = view.findViewById(R.id.tv_num);
            view_space = view.findViewById(R.id.view_space);
            rl_organization = view.findViewById(R.id.rl_organization);
        }
    }

    /**
     * 人员
     */
    private static class UserVH extends RecyclerView.ViewHolder {
        private RelativeLayout rl_organization;
        private SelectableRoundedImageView iv_avatar;
        private TextView tv_user_name;

        public UserVH(View view) {
            super(view);
            rl_organization = view.findViewById(R.id.rl_organization);
            iv_avatar = view.findViewById(R.id.iv_avatar);
            tv_user_name = view.findViewById(R.id.tv_user_name);
        }
    }
}
