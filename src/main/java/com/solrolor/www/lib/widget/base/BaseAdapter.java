/*
 * Holds the rows in mModel and redraws the whole list after every change made through the
 * IAdapterData calls. Binding runs in a fixed order: the optional row click listener, then the
 * subclass's addViewHolderData, then the holder's load, so a subclass must set holder.model in
 * addViewHolderData for load and taps to see it.
 */
package com.solrolor.www.lib.widget.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of models. Subclasses make the holders and hand each one its
 * model in {@link #addViewHolderData}; the holder then loads it. With an item listener, a tap on a
 * row reports the row's view, model and position.
 *
 * @param <VH> the row holder
 * @param <T>  the row model
 */
public abstract class BaseAdapter<VH extends BaseViewHolder<T>, T> extends RecyclerView.Adapter<VH> implements IAdapterData<T> {

    protected Context mContext;
    protected List<T> mModel = new ArrayList<>();
    private BaseViewHolder.OnItemListener<T> mItemListener;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, BaseViewHolder.OnItemListener<T> itemListener) {
        this.mContext = context;
        this.mItemListener = itemListener;
    }

    /** Puts the model at position into the holder, with any row-specific wiring. */
    protected abstract void addViewHolderData(VH holder, int position);

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // Set before addViewHolderData, so a subclass may replace the row's click listener.
        if (mItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Model and position are read when the tap happens, not at bind time, so they
                    // follow the holder's current data; getAdapterPosition gives -1 (NO_POSITION)
                    // when the row is no longer in the adapter.
                    mItemListener.onClick(v, holder.model, holder.getAdapterPosition());
                }
            });
        }
        addViewHolderData(holder, position);
        holder.load(mContext);
    }

    @Override
    public int getItemCount() {
        return mModel.size();
    }

    @Override
    public void addData(List<T> models) {
        mModel.addAll(models);
        // Redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }

    @Override
    public void addData(T model) {
        mModel.add(model);
        notifyDataSetChanged();
    }

    @Override
    public void refresh(List<T> models) {
        mModel.clear();
        mModel.addAll(models);
        notifyDataSetChanged();
    }

    @Override
    public void clean() {
        mModel.clear();
        notifyDataSetChanged();
    }

    @Override
    public List<T> getModels() {
        // The live list is returned; a caller changing it must notify the adapter itself.
        return mModel;
    }
}
