/*
 * Contract for a wheel's data source: it reports an item count, builds views for items and empty
 * slots from a given cachedView and parent, and registers data-change observers.
 */
package com.solrolor.hopeartsschool.widget.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	int getItemsCount();

	View getItem(int index, View cachedView, ViewGroup parent);

	View getEmptyItem(View cachedView, ViewGroup parent);

	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);

}
