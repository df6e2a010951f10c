/*
 * A RecyclerView holder that finds its title view and open-label view once, when built, and
 * exposes them as public fields for the adapter to fill on each bind.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * Section header of the art collection: the upload date and the open/close label.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView openView;

    public HeaderHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        titleView = (TextView) itemView.findViewById(R.id.tv_section_title);
        openView = (TextView) itemView.findViewById(R.id.tv_section_open);
    }
}
