/*
 * Shows one class in a list row: the course name, class size, place and course time, each behind a
 * fixed label. PersonalEduClassViewHolder_ViewBinding sets the four views before load reads the
 * inherited model.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * <pre>
 * description : PersonalEduClassViewHolder
 * </pre>
 */
public class PersonalEduClassViewHolder extends BaseViewHolder<ClassStudentNumListResponse.ResultBean.DataBean> {

    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tvCount)
    TextView tvCount;

    public PersonalEduClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tv_name.setText(model.goods_name);
        // The count is appended as it is. A reading_count_sum of 25 makes the line read "班级人数：25".
        tvCount.setText("班级人数：" + model.reading_count_sum);
        tvLocation.setText("上课地点：" + model.address);
        tvDate.setText("课程时间：" + model.course_time);
    }

}
