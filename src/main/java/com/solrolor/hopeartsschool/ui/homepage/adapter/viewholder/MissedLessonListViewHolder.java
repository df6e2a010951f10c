/*
 * Binds one missed-lesson record to a list row. load fills the avatar, student name, class name
 * and lesson text from the model, then picks a selected or unselected icon from the model's
 * isCheck flag. ivSelect and itemLayout are public so that code outside the holder can reach the
 * select icon and the whole row.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * 补课名单-待选择ViewHolder
 */
public class MissedLessonListViewHolder extends BaseViewHolder<MissedListResponse.ResultBean.DataBean> {

    @BindView(R.id.iv_select)
    public ImageView ivSelect;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;

    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.item_layout)
    public LinearLayout itemLayout;

    public MissedLessonListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reads the model the base class holds for this row. The avatar uses the gray default head as
     * both the placeholder and the error image.
     */
    @Override
    public void load(Context context) {

        //加载头像图片
        UGlide.loadCircleImg(context,model.student_avatar,ivAvatar,R.mipmap.ic_circle_head_default_gray,R.mipmap.ic_circle_head_default_gray);

        tvStudentName.setText(model.student_name);
        tvClassName.setText(model.class_name);
        tvDate.setText(model.lesson);

        // Both branches set the icon, so a reused row never keeps the previous record's check
        // state.
        if(model.isCheck){
            ivSelect.setImageResource(R.mipmap.ic_select_all);
        }else{
            ivSelect.setImageResource(R.mipmap.ic_unselect_all);
        }

    }

}
