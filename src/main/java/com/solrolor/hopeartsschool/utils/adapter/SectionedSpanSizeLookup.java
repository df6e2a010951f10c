/*
 * Makes section headers and footers of a SectionedRecyclerViewAdapter fill a whole row of a
 * GridLayoutManager while item rows take one cell each, asking the adapter about every position.
 */
package com.solrolor.hopeartsschool.utils.adapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * 网格中分组的头部、尾部占满一行，其余每项占一格
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    protected SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    protected GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            // The span count is read on every call, so a later change to the layout manager's span
            // count is followed.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
