/*
 * Binds the annotated views at construction, so they are ready before the adapter fills model and
 * calls load; model is public so the adapter and click listeners read and write it directly.
 */
package com.solrolor.www.lib.widget.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder: its views are bound (ButterKnife) when it is made, the adapter puts the row's data
 * in {@link #model} and then calls {@link #load(Context)} to show it.
 *
 * @param <T> the row model
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public T model;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Shows {@link #model} in the row's views. */
    public abstract void load(Context context);

    /**
     * Hears a tap on a row.
     *
     * @param <T> the row model
     */
    public interface OnItemListener<T> {
        /**
         * position is the holder's adapter position at the moment of the tap.
         */
        void onClick(View view, T data, int position);
    }
}
