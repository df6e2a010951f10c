/*
 * Holds the five views of a work header, each looked up once by id in the constructor. They are
 * exposed as public fields for the caller to fill, since the holder has no load step of its own.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class WorkHeaderHolder extends RecyclerView.ViewHolder {
    public ImageView courseAvatar;
    public TextView class_name;
    public TextView workCount;
    public TextView buZhiCount;
    public TextView weiBuZhiCount;
    public WorkHeaderHolder(View itemView) {
        super(itemView);
        // findViewById returns null for an id absent from itemView, so a missing view shows up
        // only when a caller uses that field.
        initView();
    }

    private void initView() {
        courseAvatar = (ImageView) itemView.findViewById(R.id.courseAvatar);
        class_name = (TextView) itemView.findViewById(R.id.class_name);
        workCount = (TextView) itemView.findViewById(R.id.workCount);
        buZhiCount = (TextView) itemView.findViewById(R.id.buZhiCount);
        weiBuZhiCount = (TextView) itemView.findViewById(R.id.weiBuZhiCount);
    }
}
