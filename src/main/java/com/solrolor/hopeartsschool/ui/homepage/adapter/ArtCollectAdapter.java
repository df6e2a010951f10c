/*
 * Sectioned list of works: each DataBean in allTagList is a section whose header shows upload_date
 * and whose items are its content_work entries. setData replaces the list and refreshes, and
 * notifyEditStatus shows or hides the check mark on every item. Tapping an item gathers the file
 * paths of every work in that section and hands them to the registered OnItemClickListener,
 * together with the tapped bean, its section and its position. The listener must be set before any
 * item can be tapped.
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
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.DescHolder;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.HeaderHolder;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.adapter.SectionedRecyclerViewAdapter;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    public List<GetWorksListResponse.ResultBean.DataBean> allTagList;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Per-section open flag read by the header binding; a section with no entry reads as false.
     */
    private SparseBooleanArray mBooleanMap;

    public ArtCollectAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    public void setData(List<GetWorksListResponse.ResultBean.DataBean> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A null or empty list gives zero sections, so no section index is ever looked up in it.
        return DataUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each section's content_work must be non-null; its size is the item count for that
        // section.
        return allTagList.get(section).content_work.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is why the footer create and bind methods do nothing.
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new HeaderHolder(mInflater.inflate(R.layout.hotel_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        return new DescHolder(mInflater.inflate(R.layout.hotel_desc_item, parent, false));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        holder.titleView.setText(allTagList.get(section).upload_date);
        // The label is "关闭" when the section's flag is true and "展开" otherwise, including for
        // sections never put in the map.
        holder.openView.setText(mBooleanMap.get(section) ? "关闭" : "展开");
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {
    }

    /**
     * Edit mode; when true every item shows its check mark. It changes only through
     * notifyEditStatus, which redraws everything.
     */
    private boolean edit;

    public void notifyEditStatus(boolean isEdit) {
        this.edit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Rebuilt on every item click from the tapped item's section.
     */
    private ArrayList<String> photos;

    @Override
    protected void onBindItemViewHolder(final DescHolder holder, final int section, final int position) {
        final GetWorksListResponse.ResultBean.DataBean.ContentWorkBean tagInfo = allTagList.get(section).content_work.get(position);

        UGlide.load(mContext, tagInfo.file_path, holder.iv_art, new RequestOptions()
                .error(R.mipmap.ic_campus_logo_default0));

        holder.ivCheck.setVisibility(edit ? View.VISIBLE : View.GONE);
        // The check state lives on the bean itself; the adapter only shows it, so a caller that
        // changes ischeck must notify for the icon to update.
        if (tagInfo.ischeck) {
            holder.ivCheck.setImageResource(R.mipmap.ic_select_all);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.ic_unselect_all);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new list is built on each click. Its order matches content_work, so for a
                // section with 3 works, photos.get(position) is the tapped image's path.
                photos = new ArrayList<>();
                for (GetWorksListResponse.ResultBean.DataBean.ContentWorkBean workBean : allTagList.get(section).content_work) {
                    photos.add(workBean.file_path);
                }
                onItemClickListener.onItemClick(tagInfo, section, position, photos);
            }
        });
    }

    /**
     * Creates the list on first use so callers can always add to it; the list returned is the
     * adapter's own, so changes appear after a notify call.
     */
    public List<GetWorksListResponse.ResultBean.DataBean> getMyLiveList() {
        if (allTagList == null) {
            allTagList = new ArrayList<>();
        }
        return allTagList;
    }


    public interface OnItemClickListener {
        void onItemClick(GetWorksListResponse.ResultBean.DataBean.ContentWorkBean bean, int section, int position, ArrayList<String> photos);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
