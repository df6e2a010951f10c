/*
 * Fills one schedule row with the course name, location, times, lesson number, attendance state
 * and head counts from a schedule entry. load reads the inherited model, so it must run after a
 * model is assigned and after AttendanceViewHolder_ViewBinding has filled the TextView fields.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class AttendanceViewHolder extends BaseViewHolder<GetScheduleResponse.ResultBean.DataBean> {

    @BindView(R.id.timeTableTitle)
    TextView timeTableTitle;
    @BindView(R.id.timeTableClass)
    TextView timeTableClass;
    @BindView(R.id.timeTableTime)
    TextView timeTableTime;
    @BindView(R.id.timeTableKeMu)
    TextView timeTableKeMu;
    @BindView(R.id.timeTableJie)
    TextView timeTableJie;
    @BindView(R.id.timeTableGoumaiTime)
    TextView timeTableGoumaiTime;
    @BindView(R.id.kaoqing)
    TextView kaoqing;
    @BindView(R.id.timeTableRenshu)
    TextView timeTableRenshu;
    @BindView(R.id.timeTableTeacher)
    TextView timeTableTeacher;
    @BindView(R.id.timeTableweikaoqin)
    TextView timeTableweikaoqin;

    public AttendanceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {

            timeTableTitle.setText(model.goods_name);
            timeTableClass.setText(model.address);
            timeTableTime.setText(model.open_time);
            // The class date is inserted into the time_table_time string resource instead of being
            // shown raw.
            timeTableGoumaiTime.setText(context.getString(R.string.time_table_time, model.class_date));

            // A null or empty lesson number hides the badge. Otherwise the else branch shows it
            // again, so a recycled row that was hidden earlier becomes visible.
            if (TextUtils.isEmpty(model.lesson_num)) {
                timeTableJie.setVisibility(View.GONE);
            } else {
                timeTableJie.setBackgroundResource(R.mipmap.time_table_class);
                timeTableJie.setText(model.lesson_num);
                timeTableJie.setVisibility(View.VISIBLE);
            }
            // Integer.valueOf throws NumberFormatException if statusX is null or not a whole
            // number, so schedule data must carry a numeric status.
            int i = Integer.valueOf(model.statusX);
            // Statuses 1 and 3 show the same label, and only status 2 puts the label in the
            // selected state. Any other number hides the label.
            if (i == 0) {
                kaoqing.setText("未开始");
                kaoqing.setVisibility(View.VISIBLE);
                kaoqing.setSelected(false);
            } else if (i == 1) {
                kaoqing.setText("待考勤");
                kaoqing.setVisibility(View.VISIBLE);
                kaoqing.setSelected(false);
            } else if (i == 2) {
                kaoqing.setText("已考勤");
                kaoqing.setVisibility(View.VISIBLE);
                kaoqing.setSelected(true);
            } else if (i == 3) {
                kaoqing.setText("待考勤");
                kaoqing.setVisibility(View.VISIBLE);
                kaoqing.setSelected(false);
            } else {
                kaoqing.setVisibility(View.GONE);
            }

            // The counts and the teacher name are passed as format arguments to string resources,
            // so their wording and placement live in the resources.
            timeTableweikaoqin.setText(context.getString(R.string.wei_kao_qin_ren_shu, model.absent_num));
            timeTableRenshu.setText(context.getString(R.string.chu_qin_ren_shu, model.student_num));
            timeTableTeacher.setText(context.getString(R.string.zhu_jiang_lao_shi, model.teacher_name));
    }
}
