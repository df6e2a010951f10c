/*
 * Shows one row of a transfer list: a round avatar with a gray default, the student name, the date
 * and a labelled reason. The views come in through the @BindView fields, and load reads the model
 * held by the base holder. That model must be set before load runs, or the first field access
 * fails.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SwitchSchoolViewHolder extends BaseViewHolder<GetTransferToSchoolListResponse.ResultBean.DataBean> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.retrunSubject)
    TextView retrunSubject;
    @BindView(R.id.retrunResaon)
    TextView retrunResaon;
    public SwitchSchoolViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // The same gray resource is passed for both image slots, so the avatar falls back to one
        // image.
        UGlide.loadCircleImg(context, model.student_avatar, ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        retrunSubject.setText(model.date);
        // Plain string concatenation, so a null reason prints as the label followed by the text
        // null.
        retrunResaon.setText("原 因："+model.reason);
    }
}
