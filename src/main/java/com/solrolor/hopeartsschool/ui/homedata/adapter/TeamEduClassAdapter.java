/*
 * Adapter that shows ClassStudentNumListResponse items in rows inflated from item_team_edu_class,
 * giving a TeamEduClassViewHolder the item for its position via the holder's model field. The item
 * listener is handed to the base adapter, and setListener keeps a separate select listener.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.TeamEduClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TeamEduClassAdapter extends BaseAdapter<TeamEduClassViewHolder, ClassStudentNumListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    public TeamEduClassAdapter(Context context, BaseViewHolder.OnItemListener<ClassStudentNumListResponse.ResultBean.DataBean> pClassItemOnItemListener) {
        super(context, pClassItemOnItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(TeamEduClassViewHolder holder, final int position) {
        // Each call repoints the holder at the item for the given position, so a reused holder
        // does not show an old item.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TeamEduClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_team_edu_class, parent, false);
        // Inflates with the adapter's context and attachToRoot false, so the parent's layout
        // params apply but RecyclerView does the attaching.
        return new TeamEduClassViewHolder(mView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean isCheck, ClassStudentNumListResponse.ResultBean.DataBean pBeen);
    }
}
