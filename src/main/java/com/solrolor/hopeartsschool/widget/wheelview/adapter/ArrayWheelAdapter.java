/*
 * Supplies WheelView rows from an array, each shown as one centred text line built with
 * String.valueOf. getEmptyItem gives a blank row for padding slots. A row is reused when the
 * cached view is already a TextView; otherwise a fixed-style one is built. Observers are kept in a
 * DataSetObservable.
 */
package com.solrolor.hopeartsschool.widget.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数组做数据的滚轮适配器：每项显示为一行文字（toString）。
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

    private final Context context;
    /**
     * The array is held by reference, so changes to its elements show on the next getItem.
     */
    private final T[] items;
    private final DataSetObservable observable = new DataSetObservable();

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView view = textView(cachedView);
        // String.valueOf shows a null element as the text "null". The index must be within
        // 0..length-1, or the array access throws.
        view.setText(String.valueOf(items[index]));
        return view;
    }

    @Override
    public View getEmptyItem(View cachedView, ViewGroup parent) {
        TextView view = textView(cachedView);
        view.setText("");
        return view;
    }

    private TextView textView(View cachedView) {
        // A TextView passed in is reused as it is, keeping its own style. WheelView always passes
        // null, so each of its rows is a new view.
        if (cachedView instanceof TextView) return (TextView) cachedView;
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setTextColor(0xFF222222);
        // Row height is 40dp converted with the display density, for example 120px at density 3.
        view.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics()));
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
