/*
 * Shows one refund-application record in a list row: avatar, student name, refund item and
 * approval time with Chinese labels, and a status badge chosen from apply_status. The views come
 * from the matching binding class through the base holder.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 *  退费记录
 */
public class ReturnPremiumRecordViewHolder extends BaseViewHolder<RefundListResponse.ResultBean.DataBean> {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.retrunSubject)
    TextView retrunSubject;
    @BindView(R.id.retrunData)
    TextView retrunData;
    @BindView(R.id.returnStatus)
    ImageView returnStatus;

    public ReturnPremiumRecordViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(final Context context) {
        // The gray default head serves as both the placeholder and the error image.
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        // The label and value are joined with plain concatenation, so the text is whatever the
        // model field's string form is.
        retrunSubject.setText("退费项目："+model.item_name);
        retrunData.setText("审批时间："+model.apply_time);

        // Values 1, 2 and 3 each pick a badge background; any other value leaves the background as
        // it was.
        if(model.apply_status==1){//待审批
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);

        }else if(model.apply_status==2){//通过
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);

        }else if(model.apply_status==3){//驳回
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        }

    }

}
