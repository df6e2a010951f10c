/*
 * Adapter for a RecyclerView-style list built on the library BaseAdapter, with rows taken from the
 * attendance response. onCreateViewHolder inflates the row layout, and addViewHolderData hands the
 * item at each position to the holder through its model field.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.StudentTiaoChuViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;

public class StudentTiaoChuAdapter extends BaseAdapter<StudentTiaoChuViewHolder, GetStudentAttendResponse.ResultBean.ListBean> {


    public StudentTiaoChuAdapter(Context context) {
        super(context);
    }

    @Override
    protected void addViewHolderData(StudentTiaoChuViewHolder holder, int position) {
        // Only the item reference is passed over; this adapter sets no views itself.
        holder.model = mModel.get(position);
    }


    @Override
    public StudentTiaoChuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false sizes the row by the parent's layout params without
        // attaching it, since the list attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiaochu_student_list, parent, false);
        return new StudentTiaoChuViewHolder(view);
    }
}
