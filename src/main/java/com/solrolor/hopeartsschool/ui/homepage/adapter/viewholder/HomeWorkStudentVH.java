/*
 * Shows one student in a homework's student list with avatar and name, and uses the student's
 * status to pick a label and a tap action. Status "2" marks not yet reviewed and opens
 * HomeWorkDianPingActivity in edit mode. Status "3" marks reviewed and opens it in info mode; both
 * pass that student's answer. Status "1" hides the label and removes tapping. The homework id
 * comes in through the constructor and goes out with every tap.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.ui.homepage.activity.HomeWorkDianPingActivity;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class HomeWorkStudentVH extends BaseViewHolder<GetHomeWorkStudentListResponse.Result.Data> {

    @BindView(R.id.studentPhoto)
    ImageView studentPhoto;
    @BindView(R.id.studentName)
    TextView studentName;
    @BindView(R.id.releaseType)
    public TextView releaseType;
    /**
     * Fixed for the holder's lifetime, so a holder only fits the homework it was created for.
     */
    String mHomeWorkId;

    public HomeWorkStudentVH(View itemView, String homeworkid) {
        super(itemView);
        mHomeWorkId = homeworkid;
    }

    @Override
    public void load(final Context context) {
        // A failed avatar load falls back to the default child image.
        UGlide.load(context, model.avatar, studentPhoto, new RequestOptions().error(R.mipmap.ic_default_child));
        studentName.setText(model.name);

        // statusX must be non-null. Any value other than "1", "2" or "3" leaves the label and
        // click listener as an earlier binding of this recycled row left them.
        if (model.statusX.equals("1")) {
            releaseType.setVisibility(View.GONE);
            itemView.setOnClickListener(null);
        }else if (model.statusX.equals("2")) {
            releaseType.setVisibility(View.VISIBLE);
            releaseType.setText("未点评");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkDianPingActivity.startFrom(context, model.student_id, model.name, mHomeWorkId, model.answer_id, HomeWorkDianPingActivity.Type.Edit);
                }
            });
        }else if (model.statusX.equals("3")) {
            releaseType.setVisibility(View.VISIBLE);
            releaseType.setText("已点评");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeWorkDianPingActivity.startFrom(context, model.student_id, model.name, mHomeWorkId, model.answer_id, HomeWorkDianPingActivity.Type.Info);
                }
            });
        }

    }
}
