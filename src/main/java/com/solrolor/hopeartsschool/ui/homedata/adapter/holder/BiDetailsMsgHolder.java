/*
 * Holds a list row's two text views, looked up once when the holder is built so that an adapter
 * can set their text on each bind without searching the row again.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * <pre>
 * description : BiDetailsMsgHolder
 * </pre>
 */
public class BiDetailsMsgHolder extends RecyclerView.ViewHolder {

    /**
     * Public so an adapter writes to them directly; findViewById leaves either one null if the row
     * layout lacks its id.
     */
    public TextView tvCampus, tvContext;

    public BiDetailsMsgHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tvCampus = (TextView) itemView.findViewById(R.id.tvCampus);
        tvContext = (TextView) itemView.findViewById(R.id.tvContext);

    }
}
