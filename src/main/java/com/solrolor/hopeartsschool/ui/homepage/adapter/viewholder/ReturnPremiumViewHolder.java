/*
 * Shows one refund-management row: the student's avatar and name, the refund item and the stated
 * reason, each text prefixed with a Chinese label. It reads the same refund model type as the
 * refund-record holder but has no status logic.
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
 *  退费管理
 */
public class ReturnPremiumViewHolder extends BaseViewHolder<RefundListResponse.ResultBean.DataBean> {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.retrunSubject)
    TextView retrunSubject;
    @BindView(R.id.retrunResaon)
    TextView retrunResaon;
    @BindView(R.id.returnStatus)
    ImageView returnStatus;

    public ReturnPremiumViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(final Context context) {
        // Avatar uses the gray default head for both placeholder and error image.
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tv_name.setText(model.student_name);
        retrunSubject.setText("退费项目："+model.item_name);
        // The reason text is joined onto a fixed label by plain concatenation.
        retrunResaon.setText("原 因:："+model.quit_reason);
    }

}
