/*
 * Fills one group row with its name, its avatar and a type label. The avatar loads through UGlide,
 * with the default group image as the placeholder and on error.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.widget.SelectableRoundedImageView;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class GroupListViewHolder extends BaseViewHolder<Group> {

    @BindView(R.id.iv_avatar)
    SelectableRoundedImageView ivAvatar;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_type_mark)
    TextView tvTypeMark;

    public GroupListViewHolder(View view) {
        super(view);
    }

    @Override
    public void load(Context context) {
        tvGroupName.setText(model.group_name);
        UGlide.load(context, model.group_avatar, ivAvatar, new RequestOptions().placeholder(R.mipmap.irc_default_groups).error(R.mipmap.irc_default_groups));
        // The type is compared as a string with the literal first, so a null type falls through to
        // the hidden case instead of throwing.
        if ("1".equals(model.type)) {
            tvTypeMark.setVisibility(View.VISIBLE);
            tvTypeMark.setText("内部");
        } else if ("2".equals(model.type)) {
            tvTypeMark.setVisibility(View.VISIBLE);
            tvTypeMark.setText("班级");
        } else {
            // Visibility is set in every branch because a reused row may still show the label of
            // an earlier group.
            tvTypeMark.setVisibility(View.GONE);
        }
    }
}
