/*
 * Callback for a list item click, passing the clicked view, its data item and its position.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.view.View;

public interface RecyclerViewItemClickListener<T> {
    public void onItemClick(View view, T data, int position);
}
