/*
 * Works the same way as StudentTiaoChuAdapter but inflates the item_tiaochu_workstudent_list row.
 * onCreateViewHolder builds a StudentWorkTiaoChuViewHolder, and addViewHolderData copies the
 * attendance item at the bound position into its model field.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.StudentWorkTiaoChuViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;

public class StudentWorkTiaoChuAdapter extends BaseAdapter<StudentWorkTiaoChuViewHolder, GetStudentAttendResponse.ResultBean.ListBean> {


    public StudentWorkTiaoChuAdapter(Context context) {
        super(context);
    }

    @Override
    protected void addViewHolderData(StudentWorkTiaoChuViewHolder holder, int position) {
        // Beyond this assignment, all display of the item is left to the holder.
        holder.model = mModel.get(position);
    }


    @Override
    public StudentWorkTiaoChuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies the layout params, and the false flag leaves attaching the row to
        // the list.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tiaochu_workstudent_list, parent, false);
        return new StudentWorkTiaoChuViewHolder(view);
    }
}
