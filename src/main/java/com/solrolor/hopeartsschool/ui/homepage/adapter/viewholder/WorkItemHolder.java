/*
 * Holds the six text views of a work item row, found by id once when the holder is built. They are
 * public fields and left for the caller to fill, because the holder binds no data itself.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class WorkItemHolder extends RecyclerView.ViewHolder {
    public TextView newWork;
    public TextView class_name;
    public TextView orderCount;
    public TextView tijiao_num;
    public TextView pigai_num;
    public TextView workTime;
    public WorkItemHolder(View itemView) {
        super(itemView);
        // initView must run here, after super has stored itemView, because every lookup reads
        // itemView; a missing id leaves that field null.
        initView();
    }

    private void initView() {
        newWork = (TextView) itemView.findViewById(R.id.newWork);
        class_name = (TextView) itemView.findViewById(R.id.class_name);
        orderCount = (TextView) itemView.findViewById(R.id.orderCount);
        tijiao_num = (TextView) itemView.findViewById(R.id.tijiao_num);
        pigai_num = (TextView) itemView.findViewById(R.id.pigai_num);
        workTime = (TextView) itemView.findViewById(R.id.workTime);
    }
}
