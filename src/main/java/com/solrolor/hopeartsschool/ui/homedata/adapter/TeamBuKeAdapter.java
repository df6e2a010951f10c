/*
 * Adapter that shows ExaminationNumListResponse items in rows inflated from item_team_buke, giving
 * a TeamBuKeViewHolder the item at its position through the holder's model field. The item
 * listener goes to the base adapter, and setListener stores a select listener whose callback takes
 * the same item type.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.TeamBuKeViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TeamBuKeAdapter extends BaseAdapter<TeamBuKeViewHolder, ExaminationNumListResponse.ResultBean.DataBean> {

    private DealWithSelectDataListener listener;

    public TeamBuKeAdapter(Context context, BaseViewHolder.OnItemListener<ExaminationNumListResponse.ResultBean.DataBean> pClassItemOnItemListener) {
        super(context, pClassItemOnItemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(TeamBuKeViewHolder holder, final int position) {
        // Each call repoints the holder at the item for the given position, so a reused holder
        // does not keep an old item.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public TeamBuKeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; RecyclerView adds the row itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_team_buke, parent, false);
        return new TeamBuKeViewHolder(mView);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean isCheck, ExaminationNumListResponse.ResultBean.DataBean pBeen);
    }
}
