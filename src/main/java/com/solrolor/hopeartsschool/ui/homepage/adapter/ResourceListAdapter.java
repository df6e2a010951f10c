/*
 * A RecyclerView adapter for resource entries built on the library BaseAdapter, which supplies
 * mContext and the mModel list. Each row inflates item_resource. Its holder is created with the
 * host activity and presenter, and binding only hands the holder its row's model.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ResourceListViewHolder;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceListPresenter;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class ResourceListAdapter extends BaseAdapter<ResourceListViewHolder, ResourceListResponse.ResultBean.DataBean> {

    Activity activity;

    ResourceListPresenter _presenter;

    /**
     * With this constructor, activity and _presenter stay null, so the holders are created with
     * null for both.
     */
    public ResourceListAdapter(Context context) {
        super(context);
    }

    public ResourceListAdapter(ResourceListPresenter presenter, Context context, BaseViewHolder.OnItemListener<ResourceListResponse.ResultBean.DataBean> listener) {
        super(context, listener);
        // The context must be an Activity; otherwise this cast throws ClassCastException.
        activity = (Activity) context;
        _presenter = presenter;
    }

    @Override
    protected void addViewHolderData(ResourceListViewHolder resourceListViewHolder, int position) {
        // Binding only assigns the model; any display of it is left to the view holder.
        resourceListViewHolder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public ResourceListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passes the parent with attachToRoot false, so the RecyclerView's layout parameters apply
        // while the RecyclerView itself attaches the row.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_resource, viewGroup, false);
        ResourceListViewHolder holder = new ResourceListViewHolder(itemView, activity, _presenter);
        return holder;
    }
}
