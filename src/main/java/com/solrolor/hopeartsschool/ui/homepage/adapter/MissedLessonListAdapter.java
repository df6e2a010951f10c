/*
 * Shows missed lessons as selectable rows. Tapping a row flips the entry's isCheck flag, reports
 * the new state and the entry to DealWithSelectDataListener, then swaps the row's select icon to
 * match. The selection state therefore lives in the data entries themselves.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.MissedLessonListViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class MissedLessonListAdapter extends BaseAdapter<MissedLessonListViewHolder, MissedListResponse.ResultBean.DataBean> {

    public MissedLessonListAdapter(Context context) {
        super(context);
    }

    public MissedLessonListAdapter(Context context, BaseViewHolder.OnItemListener<MissedListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
    }

    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    private DealWithSelectDataListener listener;

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final MissedLessonListViewHolder holder, int position) {
        holder.model = mModel.get(position);
        // The flag is flipped on the entry before the listener runs, so the listener gets the new
        // value; an unchecked entry, for example, is reported with true.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MissedListResponse.ResultBean.DataBean) holder.model).isCheck = !((MissedListResponse.ResultBean.DataBean) holder.model).isCheck;
                listener.dealWithData(((MissedListResponse.ResultBean.DataBean) holder.model).isCheck, (MissedListResponse.ResultBean.DataBean) holder.model);
                if (((MissedListResponse.ResultBean.DataBean) holder.model).isCheck) {
                    holder.ivSelect.setImageResource(R.mipmap.ic_select_all);
                } else {
                    holder.ivSelect.setImageResource(R.mipmap.ic_unselect_all);
                }
            }
        });
    }

    @Override
    @NonNull
    public MissedLessonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_missed_lesson_list, parent, false);
        return new MissedLessonListViewHolder(view);
    }

    /**
     * Receives each single toggle as it happens; keeping a running selection is left to the
     * implementer.
     */
    public interface DealWithSelectDataListener {
        void dealWithData(boolean isCheck, MissedListResponse.ResultBean.DataBean model);
    }

}
