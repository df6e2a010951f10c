/*
 * Shows one audition class entry, copying the name, teacher, opening date, campus, classroom and
 * count straight from the model into their labels in load.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class AuditionClassViewHolder extends BaseViewHolder<GetAuditionClassResponse.ResultBean.DataBean> {

    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_course_tea)
    TextView tvCourseTea;
    @BindView(R.id.tv_course_date)
    TextView tvCourseDate;
    @BindView(R.id.tv_branch_school)
    TextView tvBranchSchool;
    @BindView(R.id.tv_course_room)
    TextView tvCourseRoom;
    @BindView(R.id.tv_audition_count)
    TextView tvAuditionCount;
    /**
     * These two labels are public, unlike the rest, so code outside this holder can reach them;
     * load sets neither of them.
     */
    @BindView(R.id.tv_select_course)
    public TextView tvSelectCourse;
    @BindView(R.id.tv_recently_course)
    public TextView tvRecentlyCourse;

    public AuditionClassViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tvClassName.setText(model.name);
        tvCourseTea.setText(model.teacher_name);
        tvCourseDate.setText(model.open_date);
        tvBranchSchool.setText(model.campus_name);
        tvCourseRoom.setText(model.class_room);
        tvAuditionCount.setText(model.num);
    }
}
