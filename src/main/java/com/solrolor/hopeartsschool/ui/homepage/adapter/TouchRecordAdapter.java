/*
 * Lists contact records from GetContactRecordResponse in rows inflated from
 * item_fragment_touch_record. Two constructors exist: one that takes only a context, and one that
 * also forwards an OnItemListener to the library base class. Binding stores each item in
 * TouchRecordViewHolder.model.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.TouchRecordViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TouchRecordAdapter extends BaseAdapter<TouchRecordViewHolder, GetContactRecordResponse.ResultBean.DataBean> {


    public TouchRecordAdapter(Context context) {
        // This form gives the base class no item listener.
        super(context);
    }

    public TouchRecordAdapter(Context context, BaseViewHolder.OnItemListener<GetContactRecordResponse.ResultBean.DataBean> item) {
        super(context, item);
    }

    @Override
    protected void addViewHolderData(TouchRecordViewHolder holder, int position) {
        // Only the model is set here; the holder decides how the record is shown.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TouchRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fragment_touch_record, parent, false);
        return new TouchRecordViewHolder(view);
    }
}
