/*
 * Fills a make-up lesson history row by copying five text fields of the record straight into five
 * text views, with no formatting or branching. The fields are student name, class name, lesson,
 * make-up time and remark.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MakeUpHistoryViewHolder extends BaseViewHolder<MakeUpHistoryResponse.ResultBean.DataBean> {
  @BindView(R.id.tv_student_name)
  TextView tvStudentName;
  @BindView(R.id.tv_class_name)
  TextView tvClassName;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.tv_make_up_time)
  TextView tvMakeUpTime;
  @BindView(R.id.tv_remark)
  TextView tvRemark;

  public MakeUpHistoryViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void load(Context context) {
    // Every text view is set on each bind, so a recycled row always shows the current record.
    tvStudentName.setText(model.student_name);
    tvClassName.setText(model.class_name);
    tvDate.setText(model.lesson);
    tvMakeUpTime.setText(model.makeup);
    tvRemark.setText(model.remark);
  }
}
