/*
 * Shows one transferred-out student row with the same layout ids and logic as the other
 * transfer-out holder: a grey status label with fixed text set once in the constructor, and the
 * name and avatar set per record.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class StudentWorkTiaoChuViewHolder extends BaseViewHolder<GetStudentAttendResponse.ResultBean.ListBean> {

    @BindView(R.id.studentPhoto)
    ImageView studentPhoto;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.studentName)
    TextView studentName;

    public StudentWorkTiaoChuViewHolder(View itemView) {
        super(itemView);
        // The views must already be bound when super returns, since status is used here; load
        // never changes the label.
        status.setBackgroundResource(R.drawable.student_status_grey);
        status.setText("调出");
    }

    @Override
    public void load(Context context) {
        // The avatar falls back to the regular default head while loading or on error.
        studentName.setText(model.student_name);
        UGlide.loadCircleImg(context, model.avatar, studentPhoto,R.mipmap.ic_circle_head_default,R.mipmap.ic_circle_head_default);
    }
}
