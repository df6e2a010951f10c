// Stand-in for com.github.CymChad BaseRecyclerViewAdapterHelper 2.x, which no registry here serves;
// written from this app's callers, with only the members they use.
package com.chad.library.adapter.base.entity;

/**
 * A row of a BaseMultiItemQuickAdapter; its type picks the layout registered by addItemType.
 */
public interface MultiItemEntity {

    int getItemType();
}
