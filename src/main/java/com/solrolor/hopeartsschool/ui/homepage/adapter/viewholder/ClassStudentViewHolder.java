/*
 * Binds one student entry of a class-student list into a row. The row shows an avatar, a name, a
 * badge for auditioning students, and a selection icon and background that follow the entry's
 * isSelect flag. The llContainer and ivSelectStatus fields are public, so code holding the holder
 * can reach them directly.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ClassStudentViewHolder extends BaseViewHolder<ClassStudentsResponse.ResultBean.DataBean> {

  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_experiencing)
  TextView tvExperiencing;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.ll_container)
  public LinearLayout llContainer;
  @BindView(R.id.iv_select_status)
  public ImageView ivSelectStatus;

  public ClassStudentViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void load(Context context) {
    // The same gray default head serves as both placeholder and error image, so a missing or
    // failing avatar URL still shows a round head.
    UGlide.loadCircleImg(context, model.avatar, ivAvatar, R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);

    // Comparing from the literal side means a null is_audition hides the badge instead of
    // throwing.
    if ("1".equals(model.is_audition)){
      tvExperiencing.setVisibility(View.VISIBLE);
    }else {
      tvExperiencing.setVisibility(View.GONE);
    }

    tvName.setText(model.student_name);
    // Each branch sets both the icon and the background, so a recycled row never keeps the
    // previous entry's selection look.
    if (model.isSelect){
      ivSelectStatus.setImageResource(R.mipmap.ic_select_all);
      llContainer.setBackgroundResource(R.drawable.bg_corner_stroke_theme);
    }else {
      ivSelectStatus.setImageResource(R.mipmap.ic_unselect_all);
      llContainer.setBackgroundResource(R.drawable.bg_corner_white);
    }
  }
}
