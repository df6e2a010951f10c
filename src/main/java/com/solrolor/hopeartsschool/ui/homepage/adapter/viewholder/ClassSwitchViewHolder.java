/*
 * Binds a class-switch record into a row. The row shows the creation date, the origin and target
 * class names and lesson times, and the student's name. It also shows one of two cancel labels,
 * chosen by the record's usable and cancel flags. tvTitleDate is public but is not written by
 * load.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ClassSwitchViewHolder extends BaseViewHolder<CourseRecordResponse.ResultBean.DataBean> {
  @BindView(R.id.tv_title_date)
  public TextView tvTitleDate;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_cancel)
  public TextView tvCancel;
  @BindView(R.id.tv_already_cancel)
  TextView tvAlreadyCancel;
  @BindView(R.id.tv_switch_class_name)
  TextView tvSwitchClassName;
  @BindView(R.id.tv_switch_class_date)
  TextView tvSwitchClassDate;
  @BindView(R.id.tv_target_class_name)
  TextView tvTargetClassName;
  @BindView(R.id.tv_target_class_date)
  TextView tvTargetClassDate;
  @BindView(R.id.tv_switch_student)
  TextView tvSwitchStudent;

  public ClassSwitchViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void load(Context context) {
    tvDate.setText(model.created);

    // There are three outcomes. is_usable "1" with cancel "1" shows the cancel button. is_usable
    // "1" with any other cancel value hides both labels. Any other is_usable, null included, shows
    // only the already-cancelled label.
    if ("1".equals(model.is_usable)){
      if ("1".equals(model.cancel)){
        tvAlreadyCancel.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);

      }else {
        tvCancel.setVisibility(View.GONE);
        tvAlreadyCancel.setVisibility(View.GONE);
      }
    }else {
      tvCancel.setVisibility(View.GONE);
      tvAlreadyCancel.setVisibility(View.VISIBLE);

    }

    // origin and target must be non-null; each supplies a name and a lesson text.
    tvSwitchClassName.setText(model.origin.name);
    tvSwitchClassDate.setText(model.origin.lesson);
    tvTargetClassName.setText(model.target.name);
    tvTargetClassDate.setText(model.target.lesson);
    // The font tag wraps only the student name, so the name renders in dark gray after the fixed
    // switch-student prefix. Html.fromHtml turns the string into styled text.
    tvSwitchStudent.setText(Html.fromHtml("调课学员：<font color='#333333' size='13'>"+model.student+"</font>"));
  }
}
