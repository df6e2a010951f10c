/*
 * Shows make-up history entries in rows inflated from item_make_up_history, assigning each holder
 * its entry from the mModel list inherited from BaseAdapter, with an optional item listener passed
 * to BaseAdapter.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.MakeUpHistoryViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MakeUpHistoryAdapter extends BaseAdapter<MakeUpHistoryViewHolder, MakeUpHistoryResponse.ResultBean.DataBean> {

    public MakeUpHistoryAdapter(Context context) {
        super(context);
    }

    public MakeUpHistoryAdapter(Context context, BaseViewHolder.OnItemListener<MakeUpHistoryResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    @Override
    protected void addViewHolderData(MakeUpHistoryViewHolder holder, int position) {
        // Only assigns the model; this adapter adds no click handling of its own.
        holder.model = mModel.get(position);
    }

    @Override
    @NonNull
    public MakeUpHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_make_up_history, parent, false);
        return new MakeUpHistoryViewHolder(view);
    }
}
