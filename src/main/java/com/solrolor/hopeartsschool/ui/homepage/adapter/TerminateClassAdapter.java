/*
 * Lists approval records from GetApprovalResponse. Each row inflates item_terminate_class into a
 * TerminateClassViewHolder. Binding only copies the item at the position into holder.model. The
 * OnItemListener passed to the constructor is forwarded to the library base class, and setListener
 * holds a separate selection listener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.TerminateClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassAdapter extends BaseAdapter<TerminateClassViewHolder, GetApprovalResponse.ResultBean.DataBean> {
    private DealWithSelectDataListener listener;

    public interface DealWithSelectDataListener {
        /**
         * Receives the approval item together with whether it is now selected.
         */
        void dealWithData(boolean isSelected, GetApprovalResponse.ResultBean.DataBean dataBean);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    public TerminateClassAdapter(Context context, BaseViewHolder.OnItemListener<GetApprovalResponse.ResultBean.DataBean> item) {
        // The item listener goes straight to the base class and is not kept here.
        super(context, item);
    }

    @Override
    protected void addViewHolderData(TerminateClassViewHolder holder, int position) {
        // This is the only per-bind work; the holder renders its model.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TerminateClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_terminate_class, parent, false);
        return new TerminateClassViewHolder(view);
    }

}
