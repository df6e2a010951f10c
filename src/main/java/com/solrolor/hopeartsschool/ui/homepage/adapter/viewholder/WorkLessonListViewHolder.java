/*
 * Shows one lesson row: a round image from the model's url with a gray default, the name, the
 * lesson and a labelled count. All values are read from the model held by the base holder, so that
 * model must be set before load runs.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class WorkLessonListViewHolder extends BaseViewHolder<GetGoodsWorkListResponse.ResultBean.GoodsWork> {
    /**
     * Public, unlike the other bound views, so the row layout is reachable from outside this
     * package.
     */
    @BindView(R.id.item_layout)
    public LinearLayout itemLayout;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_date)
    TextView tvDate;


    public WorkLessonListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        UGlide.loadCircleImg(context, model.url, ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);
        tvStudentName.setText(model.name);
        tvClassName.setText(model.lesson);
        // The tvDate view carries the count label; count is concatenated, so a value such as 12
        // shows as the label followed by 12.
        tvDate.setText("班级人数："+model.count);
    }
}
