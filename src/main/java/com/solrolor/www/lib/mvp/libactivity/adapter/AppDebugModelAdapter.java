/*
 * Shows a list of BaseAppModel entries as debug-mode cards. onCreateViewHolder inflates
 * lib_item_debug into an AppDebugModelViewHolder, and addViewHolderData gives that holder the
 * entry at its position; the holder then draws and handles the card.
 */
package com.solrolor.www.lib.mvp.libactivity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.adapter.viewholder.AppDebugModelViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.IAdapterData;

public class AppDebugModelAdapter extends BaseAdapter<AppDebugModelViewHolder, BaseAppModel> implements IAdapterData<BaseAppModel> {
    public AppDebugModelAdapter(Context context) {
        super(context);
    }

    @Override
    protected void addViewHolderData(AppDebugModelViewHolder holder, int position) {
        // position indexes mModel, the list held by BaseAdapter, so it must lie within that list's
        // size.
        holder.model = mModel.get(position);
    }

    @NonNull
    @Override
    public AppDebugModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the parent
        // but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lib_item_debug, parent, false);
        return new AppDebugModelViewHolder(view);
    }
}
