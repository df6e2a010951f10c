/*
 * Callback receiving a tag layout, the clicked view and its position.
 */
package com.solrolor.hopeartsschool.widget.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
