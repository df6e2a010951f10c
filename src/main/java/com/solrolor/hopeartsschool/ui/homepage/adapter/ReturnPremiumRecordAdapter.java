/*
 * A RecyclerView adapter for refund record rows built on the library BaseAdapter, using the same
 * refund entry type as ReturnPremiumAdapter but the item_return_premium_record layout. Binding
 * only hands each holder its entry from mModel. The holder is created from the item view alone,
 * with no activity or presenter.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ReturnPremiumRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ReturnPremiumRecordAdapter extends BaseAdapter<ReturnPremiumRecordViewHolder, RefundListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    /**
     * This item listener goes to the base adapter. It is separate from the
     * DealWithSelectDataListener set through setListener.
     */
    public ReturnPremiumRecordAdapter(Context context, BaseViewHolder.OnItemListener<RefundListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(ReturnPremiumRecordViewHolder viewHolder, int position) {
        // The holder gets the row's refund entry; any display of it happens in the holder.
        viewHolder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ReturnPremiumRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent without attaching it, so the RecyclerView's layout
        // parameters apply.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_return_premium_record, viewGroup, false);
        ReturnPremiumRecordViewHolder holder = new ReturnPremiumRecordViewHolder(itemView);
        return holder;
    }

    /**
     * This callback's model is a dispatch-quantity entry, not the refund entry type that this
     * adapter's rows hold.
     */
    public interface DealWithSelectDataListener {

        void dealWithData(boolean isChecked, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean model);
    }


}
