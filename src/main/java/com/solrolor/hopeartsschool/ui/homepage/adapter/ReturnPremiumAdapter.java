/*
 * A RecyclerView adapter for refund rows built on the library BaseAdapter. It inflates
 * item_return_premium for each row and binds a row by handing its holder the refund entry at that
 * position from mModel. A separate DealWithSelectDataListener can be set to receive a row's
 * checked state together with its entry.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ReturnPremiumViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ReturnPremiumAdapter extends BaseAdapter<ReturnPremiumViewHolder, RefundListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    /**
     * This item listener goes to the base adapter. It is separate from the
     * DealWithSelectDataListener set through setListener.
     */
    public ReturnPremiumAdapter(Context context, BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(ReturnPremiumViewHolder returnPremiumViewHolder, int position) {
        // The holder gets the row's refund entry; any display of it happens in the holder.
        returnPremiumViewHolder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ReturnPremiumViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching it, so the RecyclerView's layout
        // parameters apply.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_return_premium, viewGroup, false);
        ReturnPremiumViewHolder holder = new ReturnPremiumViewHolder(itemView);
        return holder;
    }

    /**
     * The callback receives whether a row is checked and that row's refund entry.
     */
    public interface DealWithSelectDataListener {

        void dealWithData(boolean isChecked, RefundListResponse.ResultBean.DataBean model);
    }
}
