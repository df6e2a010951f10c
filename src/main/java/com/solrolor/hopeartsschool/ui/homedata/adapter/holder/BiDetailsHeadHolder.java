/*
 * Looks up the title, message and open/close text views once, when the row is created, so binding
 * code can set them directly without repeated lookups; if an id is missing from the row layout,
 * its field is null.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * <pre>
 * description : BiDetailsHeadHolder，BI 明细的分组头：名称、合计和展开/收起
 * </pre>
 */
public class BiDetailsHeadHolder extends RecyclerView.ViewHolder {

    public TextView titleView, tvMsg, openView;

    public BiDetailsHeadHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.titleView);
        tvMsg = (TextView) itemView.findViewById(R.id.tvMsg);
        openView = (TextView) itemView.findViewById(R.id.openView);
    }
}
