/*
 * Lists the students of one homework in a RecyclerView. Each response entry is bound to a
 * HomeWorkStudentVH that is also given the homework id, and every data call redraws the whole list
 * with notifyDataSetChanged.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.HomeWorkStudentVH;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkStudentFragment;
import com.solrolor.www.lib.widget.base.IAdapterData;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkStudentAdapter extends RecyclerView.Adapter<HomeWorkStudentVH> implements IAdapterData<GetHomeWorkStudentListResponse.Result.Data> {
    /**
     * Backing list; refresh may replace it with the caller's list.
     */
    List<GetHomeWorkStudentListResponse.Result.Data> mModel = new ArrayList<>();

    Context mContext;

    HomeWorkStudentFragment.Type mType;

    String mHomeWorkId;

    /**
     * The type is kept in mType; the homework id is handed to every view holder created.
     */
    public HomeWorkStudentAdapter(Context context, HomeWorkStudentFragment.Type type, String homeworkId) {
        this.mContext = context;
        this.mType = type;
        this.mHomeWorkId = homeworkId;
    }

    @Override
    public HomeWorkStudentVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_students, parent, false);
        return new HomeWorkStudentVH(v, mHomeWorkId);
    }

    @Override
    public void onBindViewHolder(HomeWorkStudentVH holder, final int position) {
        // The holder fills its views from the model assigned here.
        holder.model = mModel.get(position);
        holder.load(mContext);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<GetHomeWorkStudentListResponse.Result.Data> param) {
        // Appends after the existing rows, then redraws everything rather than just the new range.
        mModel.addAll(param);
        notifyDataSetChanged();
    }

    @Override
    public void addData(GetHomeWorkStudentListResponse.Result.Data param) {
        mModel.add(param);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<GetHomeWorkStudentListResponse.Result.Data> models) {
        // Adopts the caller's list without copying; null keeps the current rows but still redraws.
        if (models != null)
            this.mModel = models;
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        // Clears in place, which also empties a caller's list that refresh adopted.
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<GetHomeWorkStudentListResponse.Result.Data> getModels() {
        return mModel;
    }
}
