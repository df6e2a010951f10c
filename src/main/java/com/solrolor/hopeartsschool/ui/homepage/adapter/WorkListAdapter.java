/*
 * Lists goods work items in rows inflated from item_work_lesson_list. On each bind,
 * addViewHolderData stores the item in WorkLessonListViewHolder.model and attaches a click handler
 * to the row layout. That handler reports the item to the DealWithSelectDataListener registered
 * through setListener, always with the flag true.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.WorkLessonListViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class WorkListAdapter extends BaseAdapter<WorkLessonListViewHolder, GetGoodsWorkListResponse.ResultBean.GoodsWork> {
    private DealWithSelectDataListener listener;

    public interface DealWithSelectDataListener {
        /**
         * Called with true and the tapped work item whenever its row is clicked.
         */
        void dealWithData(boolean isSelected, GetGoodsWorkListResponse.ResultBean.GoodsWork bean);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    public WorkListAdapter(Context context) {
        // This constructor gives the base class no item listener, so row taps arrive only through
        // the click handler set in addViewHolderData.
        super(context);
    }

    public WorkListAdapter(Context context, BaseViewHolder.OnItemListener<GetGoodsWorkListResponse.ResultBean.GoodsWork> item) {
        super(context, item);
    }

    @Override
    protected void addViewHolderData(WorkLessonListViewHolder holder, int position) {
        holder.model = mModel.get(position);
        // The handler is set on every bind, replacing the previous one, and reads holder.model
        // when clicked, so a recycled row reports the item it shows now.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setListener must be called
                // before any row can be tapped.
                listener.dealWithData(true, holder.model);
            }
        });
    }

    @NonNull
    @Override
    public WorkLessonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and false lets the list attach the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_lesson_list, parent, false);
        return new WorkLessonListViewHolder(view);
    }

}
