/*
 * Summarises one teacher's classes in a list row: name, campus, branch school, number of classes
 * led and total students. It reads the same ClassStudentNumListResponse row type as
 * PersonalEduClassViewHolder but shows teacher-level fields. TeamEduClassViewHolder_ViewBinding
 * supplies its views.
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
 * description : TeamEduClassViewHolder
 * </pre>
 */
public class TeamEduClassViewHolder extends BaseViewHolder<ClassStudentNumListResponse.ResultBean.DataBean> {

    @BindView(R.id.tvStudentCount)
    TextView tvStudentCount;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tvCampus)
    TextView tvCampus;
    @BindView(R.id.tvClassCount)
    TextView tvClassCount;
    @BindView(R.id.tvLocation)
    TextView tvLocation;

    public TeamEduClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tv_name.setText(model.teacher_name);
        tvCampus.setText("所属校区：" + model.campus_names);
        tvLocation.setText("所属分校：" + model.branch_school);
        // tvClassCount carries goods_count and tvStudentCount carries reading_count_sum. With
        // values 3 and 60, the lines read "带班数：3" and "学生总数：60".
        tvClassCount.setText("带班数：" + model.goods_count);
        tvStudentCount.setText("学生总数：" + model.reading_count_sum);
    }

}
