/*
 * Holds a mutable list of resource records for a RecyclerView and lets each row holder render its
 * own record. Callers feed data through the IAdapterData methods: append one or many, replace the
 * list, or clear it, and each call redraws all rows. Binding hands the record and the stored
 * context to the holder's load method.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.CRMViewHolder;
import com.solrolor.www.lib.widget.base.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class CRMAdapter extends RecyclerView.Adapter<CRMViewHolder> implements IAdapterData<ResourceManageResponse.ResultBean.DataBean> {

    List<ResourceManageResponse.ResultBean.DataBean> mModel = new ArrayList<>();
    Context mContext;

    public CRMAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public CRMViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crm_module, parent, false);
        return new CRMViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CRMViewHolder holder, int position) {
        // The record is assigned before load so load has it to render.
        holder.model = mModel.get(position);
        holder.load(mContext);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<ResourceManageResponse.ResultBean.DataBean> models) {
        // A null list throws here; refresh is the method that tolerates null.
        mModel.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void addData(ResourceManageResponse.ResultBean.DataBean model) {
        mModel.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<ResourceManageResponse.ResultBean.DataBean> models) {
        if (models != null) {
            // Keeps the caller's list itself, not a copy, so later edits to it by the caller
            // appear on the next redraw and clean empties it too. A null argument keeps the
            // current list but still redraws.
            mModel = models;
        }
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<ResourceManageResponse.ResultBean.DataBean> getModels() {
        // Returns the live list; editing it changes the adapter's data without triggering a
        // redraw.
        return mModel;
    }
}
