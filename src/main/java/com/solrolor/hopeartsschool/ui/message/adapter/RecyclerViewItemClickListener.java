/*
 * Callback for a tapped row, with its view, item, position and row type.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.view.View;

public interface RecyclerViewItemClickListener<T> {
    void onItemClick(View view, T item, int position, int itemType);
}
