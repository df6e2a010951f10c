/*
 * Lists items from the transfer-to-school response. Each row inflates item_switch_school and
 * receives its item through SwitchSchoolViewHolder.model when bound. The constructor takes a
 * BaseViewHolder.OnItemListener and passes it on to the library base class. setListener stores a
 * separate DealWithSelectDataListener.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.SwitchSchoolViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SwitchSchoolAdapter extends BaseAdapter<SwitchSchoolViewHolder, GetTransferToSchoolListResponse.ResultBean.DataBean> {
    private DealWithSelectDataListener listener;

    public interface DealWithSelectDataListener {
        /**
         * The flag tells whether the given school item is being selected or deselected.
         */
        void dealWithData(boolean isSelected, GetTransferToSchoolListResponse.ResultBean.DataBean dataBean);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    public SwitchSchoolAdapter(Context context, BaseViewHolder.OnItemListener<GetTransferToSchoolListResponse.ResultBean.DataBean> item) {
        // The item listener goes to the base class; this class keeps no reference to it.
        super(context, item);
    }

    @Override
    protected void addViewHolderData(SwitchSchoolViewHolder holder, int position) {
        // The model at the bound position is handed to the holder unchanged.
        holder.model = mModel.get(position);
    }


    @NonNull
    @Override
    public SwitchSchoolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_switch_school, parent, false);
        return new SwitchSchoolViewHolder(view);
    }

}
