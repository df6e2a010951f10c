/*
 * Fills one row of a pending suspension request: round avatar, student name, a labelled course, a
 * labelled date range and a labelled reason. Every value is read from the model held by the base
 * holder, so that model must be set before load runs. Null text fields show as the word null after
 * their label, because the values are joined by concatenation.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassViewHolder extends BaseViewHolder<GetApprovalResponse.ResultBean.DataBean> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.retrunSubject)
    TextView retrunSubject;
    @BindView(R.id.classDate)
    TextView classDate;
    @BindView(R.id.retrunResaon)
    TextView retrunResaon;
    @BindView(R.id.returnStatus)
    ImageView returnStatus;
    public TerminateClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        UGlide.loadCircleImg(context, model.student_avatar, ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        retrunSubject.setText("停课课程："+model.course_name);
        // The range joins start_time and end_time with one character between them; for example A
        // and B give the label, A, 至, B.
        classDate.setText("停课日期："+model.start_time+"至"+model.end_time);
        retrunResaon.setText("原 因："+model.quit_reason);
    }
}
