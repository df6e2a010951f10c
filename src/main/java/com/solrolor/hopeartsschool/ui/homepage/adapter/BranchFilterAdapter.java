/*
 * Lists branch filter options as rows with a name and a check-mark icon. The row holder binds its
 * views by annotation, and each bind reads the option's name and checked flag to pick the selected
 * or unselected image, loaded through Glide. The adapter never changes the checked flag itself; a
 * change shows only once the row is bound again.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;

public class BranchFilterAdapter extends BaseRecyclerAdapter<ClassFilterResponse.ResultBean.BranchBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_condtion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, ClassFilterResponse.ResultBean.BranchBean courseBean) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvValue.setText(courseBean.getName());
        if (courseBean.isCheck()) {
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_select_all).into(holder.checkBox);
        } else {
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_unselect_all).into(holder.checkBox);
        }
    }

    class ViewHolder extends Holder {

        @BindView(R.id.tvValue)
        TextView tvValue;
        @BindView(R.id.checkBox)
        ImageView checkBox;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvValue and checkBox from itemView; onBind relies on both being set.
            ButterKnife.bind(this, itemView);
        }
    }

}
