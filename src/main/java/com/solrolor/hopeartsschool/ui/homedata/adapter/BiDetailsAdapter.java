/*
 * Shows revenue results as collapsible sections. Each ResultBean becomes a header with its name
 * and total, and its campus_list entries become rows with campus name and amount, each amount
 * prefixed by the label passed to the constructor. Expanded state lives in mBooleanMap, keyed by
 * section index. A header tap flips that flag and redraws, and getItemCountForSection reports zero
 * rows for any section not marked expanded. Sections have no footers.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.BiDetailsHeadHolder;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.BiDetailsMsgHolder;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.adapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class BiDetailsAdapter
        extends SectionedRecyclerViewAdapter<BiDetailsHeadHolder, BiDetailsMsgHolder, RecyclerView.ViewHolder> {
    public List<GetRevenueListResponse.ResultBean> response;
    private String msg;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private boolean edit;
    private ArrayList<String> photos;
    /**
     * Maps section index to expanded flag. SparseBooleanArray.get returns false for unset keys, so
     * every section starts collapsed.
     */
    private SparseBooleanArray mBooleanMap;

    public BiDetailsAdapter(Context context, String msg) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        this.msg = msg;
    }

    /**
     * Replacing the data keeps mBooleanMap, so expanded flags stay tied to section indexes, not to
     * the items.
     */
    public void setData(List<GetRevenueListResponse.ResultBean> response) {
        this.response = response;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A response that DataUtils.isEmpty accepts as empty gives no sections, so no header or
        // row is bound against it.
        return DataUtils.isEmpty(response) ? 0 : response.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A null or empty campus_list gives zero rows.
        int count = DataUtils.getSize(response.get(section).campus_list);
        // Collapsed sections report zero rows. For example, a section with three campuses and no
        // true flag gets a count of 0.
        if (count >= 1 && !mBooleanMap.get(section)) {
            count = 0;
        }
        return DataUtils.isEmpty(response.get(section).campus_list) ? 0 : count;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected BiDetailsHeadHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.bi_details_title, parent, false);
        return new BiDetailsHeadHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected BiDetailsMsgHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.bi_details_msg, parent, false);
        return new BiDetailsMsgHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(final BiDetailsHeadHolder holder, final int section) {
        final GetRevenueListResponse.ResultBean resultBean = response.get(section);
        holder.titleView.setText(resultBean.p_name);
        // With msg "Revenue" and p_campus_sum 120 the text reads "Revenue: 120".
        holder.tvMsg.setText(msg +": "+ resultBean.p_campus_sum);
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label shows the next action. Closing a section sets the expand text, and
                // opening it sets the collapse text.
                boolean isOpen = mBooleanMap.get(section);
                String s = isOpen ? "展开" : "收起";
                mBooleanMap.put(section, !isOpen);
                holder.openView.setText(s);
                // A full refresh is needed because the section's row count changes with the flag.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    public void notifyEditStatus(boolean isEdit) {
        this.edit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindItemViewHolder(BiDetailsMsgHolder holder, int section, int position) {
        // position is the row index inside the section and is used directly as an index into that
        // section's campus_list.
        GetRevenueListResponse.ResultBean.CampusListBean resultBean = response.get(section).campus_list.get(position);
        holder.tvCampus.setText(resultBean.campus_name);
        holder.tvContext.setText(msg + ": "+resultBean.campus_sum);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(GetRevenueListResponse.ResultBean.CampusListBean response,
                         int groupPosition, int childPosition, ArrayList<String> photos);
    }

}
