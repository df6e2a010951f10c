/*
 * Schedule list adapter backed by mModel, a list of DataBean entries. The IAdapterData methods add
 * to, replace or clear that list, and each one ends with a full notifyDataSetChanged. Each row's
 * holder receives its model and loads its own views, and tapping a row passes that model to the
 * OnItemViewClickListener given at construction.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.AttendanceViewHolder;
import com.solrolor.www.lib.widget.base.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceViewHolder> implements IAdapterData<GetScheduleResponse.ResultBean.DataBean> {

    List<GetScheduleResponse.ResultBean.DataBean> mModel = new ArrayList<>();
    Context mContext;
    private OnItemViewClickListener clickListener;

    public AttendanceAdapter(Context mContext, OnItemViewClickListener clickListener) {
        this.mContext = mContext;
        this.clickListener = clickListener;
    }

    @Override
    public AttendanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_table, parent, false);
        return new AttendanceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AttendanceViewHolder holder, int position) {
        // The holder keeps its model, so a tap reports the bean bound when the row was last drawn
        // rather than looking up a position at click time.
        holder.model = mModel.get(position);
        holder.load(mContext);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.itemClick(holder.model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<GetScheduleResponse.ResultBean.DataBean> data) {
        mModel.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(GetScheduleResponse.ResultBean.DataBean data) {
        mModel.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetScheduleResponse.ResultBean.DataBean> models) {
        // A null list is ignored and the current data stays. A non-null list is stored by
        // reference, so later addData or clean calls change the caller's list.
        if (models != null)
            this.mModel = models;
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Empties the current list in place; after a refresh, that list is the caller's.
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<GetScheduleResponse.ResultBean.DataBean> getModels() {
        return mModel;
    }

    public interface OnItemViewClickListener {
        void itemClick(GetScheduleResponse.ResultBean.DataBean data);
    }

}
