/*
 * Plain RecyclerView holder that finds an artwork image and a check image by id when constructed.
 * It exposes both as public fields for whatever code binds the row.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.solrolor.hopeartsschool.R;

public class DescHolder extends RecyclerView.ViewHolder {
    public ImageView ivCheck;
    public ImageView iv_art;

    public DescHolder(View itemView) {
        super(itemView);
        initView();
    }
    /**
     * findViewById returns null when the id is missing from the row layout, so these fields can be
     * null.
     */
    private void initView() {
        iv_art= (ImageView) itemView.findViewById(R.id.iv_art);
        ivCheck= (ImageView) itemView.findViewById(R.id.ivCheck);
    }
}
