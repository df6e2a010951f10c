/*
 * Lists branch campuses, each with a name and a checked or unchecked icon, and uses
 * BaseRecyclerAdapter for item storage and refresh. The checked flag lives on each campus object.
 * getCampus therefore returns the same objects that were passed in, with their current flags.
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
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;

import java.util.List;

public class BranchAdapter extends BaseRecyclerAdapter<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> {
    public List<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> campuses;

    /**
     * Shows the list's items and keeps the list so getCampus can return it.
     */
    public void setData(List<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> campuses) {
        this.campuses = campuses;
        refresh(campuses);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, final GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus campus) {
        ViewHolder h = (ViewHolder) holder;
        h.tv_name.setText(campus.department_name);
        // The icon is chosen from campus.checked on every bind, so a redraw after the flag changes
        // shows the new state.
        if (campus.checked) {
            h.ivCheck.setImageResource(R.mipmap.ic_select_all);
        } else {
            h.ivCheck.setImageResource(R.mipmap.ic_unselect_all);
        }
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a checked item reacts to a tap: its flag is cleared and the list is
                // redrawn. Tapping an unchecked item changes nothing.
                if (campus.checked) {
                    campus.checked = !campus.checked;
                    notifyDataSetChanged();
                }
            }
        });

    }

    public List<GetEmpDataAuthCampusResponse.ResultBean.Campus.BranchCampus> getCampus() {
        return campuses;
    }

    /**
     * Butter Knife fills tv_name and ivCheck from the item view in the constructor, through the
     * generated binding class.
     */
    class ViewHolder extends Holder {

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
