/*
 * Shows one contact record: its time, title, a labelled content line and the ext text. Each value
 * is copied from the model held by the base holder when load runs.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TouchRecordViewHolder  extends BaseViewHolder<GetContactRecordResponse.ResultBean.DataBean> {
    @BindView(R.id.tv_contact_time)
    TextView tvContactTime;
    @BindView(R.id.tv_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_intent)
    TextView tvIntent;
    public TouchRecordViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    public void load(Context context) {
        tvContactTime.setText(model.datetime);
        tvContactTitle.setText(model.title);
        // Only content gets a label; a null content prints as the label followed by null.
        tvContent.setText("沟通内容:"+model.content);
        tvIntent.setText(model.ext);
    }
}
