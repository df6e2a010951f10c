/*
 * Shows homework grouped by lesson. Each lesson is a section whose header sums up its counts and
 * shows a course image, followed by one row per homework item. The sectioned base class asks for
 * the section count, the item count per section and new holders, then calls the bind methods with
 * the section and the position inside it. Data arrives through setData, which replaces the list
 * and redraws everything. Row taps go to the listener set through setOnItemClickListener, which
 * must be set before any row is tapped.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.WorkHeaderHolder;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.WorkItemHolder;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.adapter.SectionedRecyclerViewAdapter;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.List;

public class HomeWorkAdapter extends SectionedRecyclerViewAdapter<WorkHeaderHolder, WorkItemHolder, RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Public and read directly by callers; null or empty means no sections.
     */
    public List<GetHomeworksResponse.ResultBean.DataBean> allTagList;
    private SparseBooleanArray mBooleanMap;


    public HomeWorkAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<GetHomeworksResponse.ResultBean.DataBean> allTagList) {
        // Keeps the caller's list, not a copy, so the caller's later edits show on the next
        // redraw.
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // Zero sections for null or empty data, so the per-section methods below are reached only
        // with a real list.
        return DataUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Every lesson must carry a non-null homework_list.
        return allTagList.get(section).homework_list.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, matching the footer methods below, which build and bind
        // nothing.
        return false;
    }

    @Override
    protected WorkHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new WorkHeaderHolder(mInflater.inflate(R.layout.item_homework_zuoye, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {

        return null;
    }

    @Override
    protected WorkItemHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new WorkItemHolder(mInflater.inflate(R.layout.item_homework_des, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(WorkHeaderHolder holder,
                                                 final int section) {
        GetHomeworksResponse.ResultBean.DataBean model = allTagList.get(section);
        holder.class_name.setText(model.lesson_name);
        // The header labels are homework count, students assigned homework, and students not
        // assigned homework.
        holder.workCount.setText("作业数：" + model.homework_sum);
        holder.buZhiCount.setText("已布置作业学员：" + model.homework_student_sum);
        holder.weiBuZhiCount.setText("未布置作业学员：" + model.not_homework_student_sum);
        // Falls back to the default campus logo when the course image fails to load.
        UGlide.load(mContext, model.url, holder.courseAvatar, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
    }

    private OnItemClickListener onItemClickListener;

    @Override
    protected void onBindSectionFooterViewHolder(
            RecyclerView.ViewHolder holder, final int section) {

    }

    @Override
    protected void onBindItemViewHolder(WorkItemHolder holder,
                                        final int section,
                                        final int position) {
        // position counts within the section, not across the whole list.
        final GetHomeworksResponse.ResultBean.DataBean.HomeworkBean model = allTagList.get(section).homework_list.get(position);
        // Shows a 1-based number that restarts in each section; for example, in-section position 0
        // displays "1" and position 2 displays "3".
        holder.orderCount.setText(String.valueOf(position+1));
        holder.workTime.setText(model.datetime);
        holder.tijiao_num.setText("已提交人数：" + model.count_submit);
        holder.pigai_num.setText("批改进度：" + model.count_comment);
        holder.class_name.setText(model.homework_name);
        // Only is_new equal to 1 shows the new badge; any other value hides it, which also clears
        // the badge on recycled rows.
        if (model.is_new == 1) {
            holder.newWork.setVisibility(View.VISIBLE);
        } else {
            holder.newWork.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the item with its section and in-section position; the listener must be
                // set, or the tap throws.
                onItemClickListener.onItemClick(model, section, position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped homework item with its section index and its position within that
     * section.
     */
    public interface OnItemClickListener {
        void onItemClick(GetHomeworksResponse.ResultBean.DataBean.HomeworkBean model, int section, int position);
    }
}
