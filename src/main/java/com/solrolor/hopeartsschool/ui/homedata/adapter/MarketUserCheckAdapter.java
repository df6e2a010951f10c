/*
 * Binds a list of team employee rows, each showing a name and a check icon chosen from the item's
 * checked flag. setData keeps the list in users and hands it to refresh. onCreate inflates each
 * row, and onBind fills it and installs a click handler that clears a set checked flag and redraws
 * all rows. getUsers returns that same list so a caller can read the flags back.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;

import java.util.List;

public class MarketUserCheckAdapter extends BaseRecyclerAdapter<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> {

    public List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> users;

    /**
     * Shows the list's items and keeps the caller's list by reference; getUsers returns this same
     * list.
     */
    public void setData(List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> campuses) {
        this.users = campuses;
        refresh(campuses);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false: the row takes the parent's layout params, but RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_user, parent, false);
        return new MarketUserCheckAdapter.ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, GetMarketBriefingTeamEmpResponse.ResultBean.DataBean campus) {
        MarketUserCheckAdapter.ViewHolder h = (MarketUserCheckAdapter.ViewHolder) holder;
        h.tv_name.setText(campus.name);
        // For example, checked true shows ic_select_all and false shows ic_unselect_all; every
        // bind sets one of the two, so a recycled row never keeps a stale icon.
        if (campus.checked) {
            h.ivCheck.setImageResource(R.mipmap.ic_select_all);
        } else {
            h.ivCheck.setImageResource(R.mipmap.ic_unselect_all);
        }
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (campus.checked) {
                    campus.checked = !campus.checked;
                    // Redraws every row so the icon reflects the changed flag.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public List<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean> getUsers() {
        return users;
    }

    class ViewHolder extends BaseRecyclerAdapter<GetMarketBriefingTeamEmpResponse.ResultBean.DataBean>.Holder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.ivCheck)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
