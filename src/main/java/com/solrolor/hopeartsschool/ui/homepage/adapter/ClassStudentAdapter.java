/*
 * Shows the students of a class as tappable cards and lets the caller collect which ones are
 * picked. Each tap flips the student's isSelect flag on the bean itself, swaps the card's icon and
 * background to match, and then reports the bean and its new state to the listener given in the
 * constructor.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ClassStudentViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;

public class ClassStudentAdapter extends BaseAdapter<ClassStudentViewHolder, ClassStudentsResponse.ResultBean.DataBean> {

    private OnStudentSelectListener listener;

    public ClassStudentAdapter(Context context, OnStudentSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final ClassStudentViewHolder holder, final int position) {
        holder.model = mModel.get(position);
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping first means the icon, background and listener below all see the new
                // state; for example false becomes true, the card gets the selected icon and the
                // themed border.
                holder.model.isSelect = !holder.model.isSelect;
                if (holder.model.isSelect) {
                    holder.ivSelectStatus.setImageResource(R.mipmap.ic_select_all);
                    holder.llContainer.setBackgroundResource(R.drawable.bg_corner_stroke_theme);
                } else {
                    holder.ivSelectStatus.setImageResource(R.mipmap.ic_unselect_all);
                    holder.llContainer.setBackgroundResource(R.drawable.bg_corner_white);
                }
                // Called on every tap, so the listener sees both selections and deselections; it
                // must be non-null.
                listener.studentSelect(holder.model, holder.model.isSelect);
            }
        });
    }

    @NonNull
    @Override
    public ClassStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_class_student, parent, false);
        return new ClassStudentViewHolder(view);
    }

    /**
     * Receives the toggled bean and whether it is now selected.
     */
    public interface OnStudentSelectListener {
        void studentSelect(ClassStudentsResponse.ResultBean.DataBean model, boolean isSelect);
    }
}
