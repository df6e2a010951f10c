/*
 * Shows one transferred-out student in an attendance list: a grey status label with fixed text set
 * once in the constructor, and per record only the name and avatar.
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

public class StudentTiaoChuViewHolder extends BaseViewHolder<GetStudentAttendResponse.ResultBean.ListBean> {

    @BindView(R.id.studentPhoto)
    ImageView studentPhoto;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.studentName)
    TextView studentName;

    public StudentTiaoChuViewHolder(View itemView) {
        super(itemView);
        // status is used right after super, so the views must already be bound when super returns.
        // The label is the same for every row, so load never touches it.
        status.setBackgroundResource(R.drawable.student_status_grey);
        status.setText("调出");
    }

    @Override
    public void load(Context context) {
        // Avatar uses the regular default head as placeholder and error image.
        studentName.setText(model.student_name);
        UGlide.loadCircleImg(context, model.avatar, studentPhoto,R.mipmap.ic_circle_head_default,R.mipmap.ic_circle_head_default);
    }
}
