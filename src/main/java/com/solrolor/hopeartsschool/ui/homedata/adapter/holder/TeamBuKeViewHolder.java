/*
 * Summarises one teacher's make-up lessons in a list row: name, campus, branch school, and the
 * counts of lessons made up and still pending. TeamBuKeViewHolder_ViewBinding supplies the five
 * text views, and load copies fields of the inherited model into them behind fixed labels.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * <pre>
 * description : TeamBuKeViewHolder
 * </pre>
 */
public class TeamBuKeViewHolder extends BaseViewHolder<ExaminationNumListResponse.ResultBean.DataBean> {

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

    public TeamBuKeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        tv_name.setText(model.teacher_name);
        tvCampus.setText("所属校区：" + model.campus_names);
        tvLocation.setText("所属分校：" + model.branch_school);
        // The view names do not match the data: tvClassCount shows made_up_lessons and
        // tvStudentCount shows to_be_supplemented. Keep this mapping in step with the layout.
        tvClassCount.setText("已补课：" + model.made_up_lessons);
        tvStudentCount.setText("待补课：" + model.to_be_supplemented);
    }

}
