/*
 * Adapter for a campus list built on the library BaseAdapter. Each row is inflated from
 * item_daily_campus, and the row's Campus is stored on its holder. A DealWithSelectDataListener
 * can also be set; its callback carries a selection flag together with a campus.
 */
package com.solrolor.hopeartsschool.ui.homedata.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.ui.homedata.adapter.holder.DailyCampusViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

/**
 * Campus list whose row taps go to the item listener given to the constructor.
 */
public class DailyCampusAdapter
        extends BaseAdapter<DailyCampusViewHolder, GetEmpDataAuthCampusResponse.ResultBean.Campus> {
    private DealWithSelectDataListener listener;

    public DailyCampusAdapter(Context context) {
        super(context);
    }

    public DailyCampusAdapter(Context context, BaseViewHolder.OnItemListener<GetEmpDataAuthCampusResponse.ResultBean.Campus> itemListener) {
        super(context, itemListener);
    }

    public void setListener(DealWithSelectDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final DailyCampusViewHolder holder, final int position) {
        // The holder keeps its model, so the item listener gets the item currently bound to it.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public DailyCampusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the base class's mContext. With attachToRoot false, parent supplies only
        // the layout params, and RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_daily_campus, parent, false);
        return new DailyCampusViewHolder(view);
    }

    public interface DealWithSelectDataListener {
        void dealWithData(boolean isSelect, GetEmpDataAuthCampusResponse.ResultBean.Campus campus);
    }
}
