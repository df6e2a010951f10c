/*
 * Keeps its own copy of the items, which refresh replaces and getItemCount reports. RecyclerView
 * calls onCreateViewHolder and onBindViewHolder, and these hand off to the subclass's onCreate and
 * onBind. When a listener is set, binding also wires a row click that looks the item up again at
 * tap time.
 */
package com.coding.qzy.baselibrary.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses make the row in onCreate and fill it in onBind;
 * a tap on a row reports its position and item to the OnItemClickListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: refresh copies the given elements in, so later changes to the caller's
     * list are not seen until refresh is called again.
     */
    private final List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the shown items with datas (null shows none).
     */
    public void refresh(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final T data = mDatas.get(position);
        onBind(viewHolder, position, data);
        // Once a listener is set it takes the row tap over any listener onBind put on itemView.
        if (mListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not taken from the bind call, because rows
                    // can move without being rebound. NO_POSITION means the row was removed or its
                    // data changed before layout caught up, so such a tap is dropped.
                    int pos = viewHolder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        mListener.onItemClick(pos, mDatas.get(pos));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }
}
