/*
 * Fills one row of a suspension approval record: round avatar, student name, a labelled course, a
 * labelled date range, a labelled reason and a status badge. The text is copied straight from the
 * model held by the base holder. The badge image is chosen from the numeric status, so the model
 * must be set before load runs.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassRecordViewHolder extends BaseViewHolder<GetApprovalRecordResponse.ResultBean.DataBean> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.retrunSubject)
    TextView retrunSubject;
    @BindView(R.id.retrunData)
    TextView retrunData;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.returnStatus)
    ImageView returnStatus;
    public TerminateClassRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        UGlide.loadCircleImg(context, model.student_avatar, ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        retrunSubject.setText("停课课程："+model.course_name);
        // Builds label, start_time, a joining character, then end_time; for example start A and
        // end B read as the label, A, 至, B, and a null end prints as null.
        retrunData.setText("停课日期："+model.start_time+"至"+model.end_time);
        reason.setText("原因："+model.quit_reason);
        // Status 1, 2 and 3 each pick their own badge image, checked in that order; any other
        // value leaves the background unchanged.
        if(model.status==1){
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);
        }else   if(model.status==2){
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
        }else   if(model.status==3){
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        }
    }
}
