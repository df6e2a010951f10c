/*
 * Lists entries from GetApprovalRecordResponse in rows inflated from item_terminate_class_record.
 * On each bind, the item at the position is copied into TerminateClassRecordViewHolder.model. The
 * constructor forwards the OnItemListener to the library base class, and setListener stores a
 * DealWithSelectDataListener for item selection.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.TerminateClassRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TerminateClassRecordAdapter extends BaseAdapter<TerminateClassRecordViewHolder, GetApprovalRecordResponse.ResultBean.DataBean> {
    private DealWithSelectDataListener listener;

    public interface DealWithSelectDataListener {
        /**
         * Gets a selection flag and the approval record item it refers to.
         */
        void dealWithData(boolean isSelected, GetApprovalRecordResponse.ResultBean.DataBean dataBean);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    public TerminateClassRecordAdapter(Context context, BaseViewHolder.OnItemListener<GetApprovalRecordResponse.ResultBean.DataBean> item) {
        // The item listener is handed to the base class unchanged.
        super(context, item);
    }

    @Override
    protected void addViewHolderData(TerminateClassRecordViewHolder holder, int position) {
        // Passes the record at the bound position to the holder, which does any rendering.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TerminateClassRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row correct layout params while leaving
        // attachment to the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_terminate_class_record, parent, false);
        return new TerminateClassRecordViewHolder(view);
    }

}
