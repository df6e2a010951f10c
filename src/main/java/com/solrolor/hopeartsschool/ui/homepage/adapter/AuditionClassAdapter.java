/*
 * Adapter for the audition class list built on BaseAdapter, which supplies mModel and mContext;
 * addViewHolderData is the per-row hook that fills a holder. Each holder receives its DataBean.
 * When an IAuditionOperateListener was supplied, the row's two buttons report the entry's id and
 * name to selectCourseTime or selectRecentlyCourse.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.AuditionClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * 试听课列表
 */
public class AuditionClassAdapter extends BaseAdapter<AuditionClassViewHolder, GetAuditionClassResponse.ResultBean.DataBean> {

    private IAuditionOperateListener operateListener;

    /**
     * This constructor leaves operateListener null, so rows get no button listeners.
     */
    public AuditionClassAdapter(Context context) {
        super(context);
    }

    public AuditionClassAdapter(Context context, BaseViewHolder.OnItemListener<GetAuditionClassResponse.ResultBean.DataBean> itemListener,
                                IAuditionOperateListener operateListener) {
        super(context, itemListener);
        this.operateListener = operateListener;
    }

    @NonNull
    @Override
    public AuditionClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_audition_class, parent, false);
        return new AuditionClassViewHolder(view);
    }


    @Override
    protected void addViewHolderData(final AuditionClassViewHolder holder, final int position) {
        holder.model = mModel.get(position);
        // Without a listener the buttons keep whatever listener they already had, since they are
        // not cleared here.
        if (operateListener != null) {
            holder.tvSelectCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mModel is read again at click time with the bound position, so id and name
                    // come from whichever entry is at that index when the button is tapped.
                    operateListener.selectCourseTime(mModel.get(position).id, mModel.get(position).name);

                }
            });
            holder.tvRecentlyCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operateListener.selectRecentlyCourse(mModel.get(position).id, mModel.get(position).name);
                }
            });
        }
    }

    public interface IAuditionOperateListener {
        void selectCourseTime(String id, String name);

        void selectRecentlyCourse(String id, String name);
    }
}
