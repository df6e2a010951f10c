/*
 * Fills frame rows through a shared base adapter, which hands each row's ImageBg record to onBind.
 * Rows are inflated from item_photo_bg. Each row shows the record's name and loads its resource
 * path with Glide, without a placeholder or an error image.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.PhotoBgResponse;

/**
 * 作品相框的横向列表：每格显示相框图和名字。
 */
public class PhotoBgAdapter extends BaseRecyclerAdapter<PhotoBgResponse.ResultBean.ImageBg> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_bg, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int position, PhotoBgResponse.ResultBean.ImageBg data) {
        // The base adapter passes a general holder, so it is cast back; this holds because every
        // holder comes from onCreate.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvName.setText(data.name);
        // Loading into a reused row's ImageView replaces that view's earlier Glide request, so an
        // old frame can't arrive late over the new one.
        Glide.with(holder.itemView.getContext()).load(data.resource_path).into(holder.ivBg);
    }

    class ViewHolder extends BaseRecyclerAdapter.Holder {
        ImageView ivBg;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            tvName = itemView.findViewById(R.id.tv_bg_name);
        }
    }
}
