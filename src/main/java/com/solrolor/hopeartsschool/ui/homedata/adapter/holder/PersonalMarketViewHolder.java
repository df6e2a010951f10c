/*
 * Shows one student in a market briefing list: a circular avatar, the student name, and a date
 * line whose label the caller supplies. The label is fixed when the holder is constructed, so the
 * same row layout can carry different label text.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * <pre>
 * description : PersonalMarketViewHolder
 * </pre>
 */
public class PersonalMarketViewHolder extends BaseViewHolder<GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Prefix of the date line. A null msg prints as "null".
     */
    private String msg;

    public PersonalMarketViewHolder(View itemView, String msg) {
        super(itemView);
        this.msg = msg;
    }

    @Override
    public void load(Context context) {
        // The grey default head resource is passed in both resource slots of UGlide.loadCircleImg.
        UGlide.loadCircleImg(context, model.student_avatar, ivAvatar, R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        // For example, msg "Signed" and date_time "10:30" produce "Signed: 10:30".
        tvDate.setText(msg + ": " + model.date_time);
    }

}
