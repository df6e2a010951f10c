/*
 * Base for the message screens' list adapters: it holds a context, the current rows and a click
 * listener that subclasses use when they build and bind rows.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息模块列表的基类：持有数据和条目点击监听，子类自己决定条目的类型、数量和显示
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    /**
     * Starts as an empty list, so a subclass counting rows before the first update sees zero.
     */
    protected List<T> mItems = new ArrayList<>();
    protected RecyclerViewItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 换成新的数据并刷新
     */
    public void updateItems(List<T> items) {
        // Keeps the caller's list itself, so later changes to that list show on the next redraw.
        mItems = items;
        notifyDataSetChanged();
    }
}
