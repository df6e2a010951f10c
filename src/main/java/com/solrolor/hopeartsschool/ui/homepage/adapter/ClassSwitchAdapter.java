/*
 * Lists course records with a date heading shown only where the year or month differs from the
 * previous record, and lets the user cancel a record through a callback. Bind compares each
 * record's year and month with those of the row above to build the heading text. Cancel taps reach
 * CancelListener only for records whose cancel field is "1". The list must be ordered by date for
 * the headings to group correctly.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ClassSwitchViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ClassSwitchAdapter extends BaseAdapter<ClassSwitchViewHolder, CourseRecordResponse.ResultBean.DataBean> {

    private CancelListener listener;

    /**
     * Sets neither an item listener nor a cancel listener.
     */
    public ClassSwitchAdapter(Context context) {
        super(context);
    }

    public ClassSwitchAdapter(Context context, BaseViewHolder.OnItemListener<CourseRecordResponse.ResultBean.DataBean> listener, CancelListener cancelListener) {
        // The item listener goes to the base class; only the cancel listener is kept here.
        super(context, listener);
        this.listener = cancelListener;
    }

    @Override
    protected void addViewHolderData(final ClassSwitchViewHolder holder, final int position) {
        holder.model = mModel.get(position);
        StringBuilder s = new StringBuilder();
        String year = mModel.get(position).year;
        String year2 = "";
        // Row 0 compares against empty strings, so it normally gets a full year-and-month heading.
        if (position >= 1) {
            year2 = mModel.get(position - 1).year;
        }
        String month = mModel.get(position).month;
        String month2 = "";
        if (position >= 1) {
            month2 = mModel.get(position - 1).month;
        }
        // A new year shows the year and month with their suffixes, a new month within the same
        // year shows only the month, and an unchanged month leaves the builder empty.
        if (!year.equals(year2)) {
            s.append(year).append("年").append(month).append("月");
        } else if (!month.equals(month2)) {
            s.append(month).append("月");
        } else {
            // The builder is still empty here; this branch only keeps it that way.
            s.delete(0, s.length());
        }
        // An empty heading hides the view, so a recycled row never keeps an old date.
        if ("".equals(s.toString())) {
            holder.tvTitleDate.setVisibility(View.GONE);
        } else {
            holder.tvTitleDate.setText(s.toString());
            holder.tvTitleDate.setVisibility(View.VISIBLE);
        }
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only records whose cancel field equals "1" can be cancelled; any other value,
                // including null, makes the tap do nothing.
                if ("1".equals(holder.model.cancel)) {
                    // Passes the record's id, not its position, so the callback does not depend on
                    // list order.
                    listener.cancel(holder.model.id);
                }
            }
        });
    }

    @NonNull
    @Override
    public ClassSwitchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_switch, parent, false);
        return new ClassSwitchViewHolder(view);
    }

    public interface CancelListener {
        void cancel(String cancelId);
    }
}
