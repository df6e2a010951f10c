/*
 * Shows a list of time-code rows, each offering two choices, and forwards the tapped choice to a
 * listener supplied by the caller. Each row binds to one TimecodeBean from the inherited model
 * list. The first button reports item 0 of that bean and the second reports item 1, together with
 * the row position. After the listener runs, the whole list is redrawn so any state the listener
 * changed becomes visible.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.BirthdaySelectViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class BirthdaySelectAdapter extends BaseAdapter<BirthdaySelectViewHolder, StudentConditionResponse.ResultBean.TimecodeBean> {

    /**
     * Receives the chosen ItemBean; if it is null, taps on either button do nothing.
     */
    BaseViewHolder.OnItemListener<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean> mSelectListener;

    public BirthdaySelectAdapter(Context context, BaseViewHolder.OnItemListener<StudentConditionResponse.ResultBean.TimecodeBean.ItemBean> selectListener) {
        super(context);
        this.mSelectListener = selectListener;
    }

    @Override
    protected void addViewHolderData(final BirthdaySelectViewHolder holder, final int position) {
        // Stored on the holder so the click handlers below read the bean that this holder shows at
        // click time.
        holder.model = mModel.get(position);
        holder.select1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectListener != null){
                    // Assumes the bean's item list has at least one entry; the second button below
                    // needs at least two.
                    mSelectListener.onClick(view,holder.model.item.get(0),position);
                    // Redraws every row rather than just this one, so changes the listener made to
                    // any bean show up.
                    notifyDataSetChanged();
                }
            }
        });
        holder.select2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectListener != null){
                    mSelectListener.onClick(view,holder.model.item.get(1),position);
                    notifyDataSetChanged();
                }

            }
        });
    }

    @NonNull
    @Override
    public BirthdaySelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_crm_time_code, parent, false);
        return new BirthdaySelectViewHolder(view);
    }
}
