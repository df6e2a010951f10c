// Stand-in for com.github.CymChad BaseRecyclerViewAdapterHelper 2.x, which no registry here serves;
// written from this app's callers, with only the members they use.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row with child rows, which the adapter inserts right after it when it is expanded.
 */
public abstract class AbstractExpandableItem<T> {

    private final List<T> mSubItems = new ArrayList<>();
    private boolean mExpanded;

    public abstract int getLevel();

    public void addSubItem(T subItem) {
        mSubItems.add(subItem);
    }

    public List<T> getSubItems() {
        // The list is never null here, while the library gives null before the first addSubItem.
        return mSubItems;
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }
}
