/*
 * Flattens sections into one list for a RecyclerView: each section becomes a header row, its item
 * rows, and an optional footer row. setupIndices walks the sections once and fills four parallel
 * arrays indexed by adapter position, so view-type lookup and binding become array reads instead
 * of searches. getItemCount rebuilds those arrays on every call, and getItemViewType,
 * onBindViewHolder and the position queries read them as of that last rebuild. Subclasses supply
 * the section sizes and create and bind the three kinds of holder.
 */
package com.solrolor.hopeartsschool.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 分组列表：每组一个头部、若干行、可选的尾部，按位置换算出组号和组内位置
 *
 * @param <H> 头部 ViewHolder
 * @param <VH> 行 ViewHolder
 * @param <F> 尾部 ViewHolder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Negative and distinct from each other; the same value is handed on as viewType to the
     * subclass's create methods.
     */
    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * 位置所在的组
     */
    private int[] sectionForPosition;
    /**
     * 位置在组内的下标（头部、尾部为 -1）
     */
    private int[] positionWithinSection;
    /**
     * Parallel to the two arrays above; all four always have length count.
     */
    private boolean[] isHeader;
    private boolean[] isFooter;
    private int count;

    /**
     * Example: section 0 with 2 items and a footer, section 1 with 1 item and no footer gives
     * positions 0 to 5 as header(0), item(0,0), item(0,1), footer(0), header(1), item(1,0), so
     * count is 6.
     */
    private void setupIndices() {
        // The arrays are sized from countItems before the loop fills them, so both passes must
        // agree and the abstract methods must return the same values during both.
        count = countItems();
        sectionForPosition = new int[count];
        positionWithinSection = new int[count];
        isHeader = new boolean[count];
        isFooter = new boolean[count];
        int index = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            // Every section gets a header, even one with zero items; headers and footers store -1
            // as their position within the section.
            setPrecomputedItem(index++, true, false, s, -1);
            for (int i = 0; i < getItemCountForSection(s); i++) {
                setPrecomputedItem(index++, false, false, s, i);
            }
            if (hasFooterInSection(s)) {
                setPrecomputedItem(index++, false, true, s, -1);
            }
        }
    }

    /**
     * One header per section plus its items plus one for a footer; zero sections gives 0 and empty
     * arrays.
     */
    private int countItems() {
        int n = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            n += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        return n;
    }

    private void setPrecomputedItem(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public int getItemCount() {
        // 数据随时可能被替换，每次重新计算位置表
        setupIndices();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Covers a call before getItemCount ever ran; once the arrays exist they are not rebuilt
        // here, so a position past the last computed count throws ArrayIndexOutOfBoundsException.
        if (sectionForPosition == null) {
            setupIndices();
        }
        if (isHeader[position]) {
            return TYPE_SECTION_HEADER;
        }
        return isFooter[position] ? TYPE_SECTION_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // No null check here: the arrays must already have been built by getItemCount or
        // getItemViewType.
        int section = sectionForPosition[position];
        if (isHeader[position]) {
            // The unchecked casts hold because the view type for this position chose which create
            // method made the holder, as long as the tables have not changed in between.
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isFooter[position]) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            // Item rows get the index inside their section; in the example above, position 2 binds
            // section 0, item 1.
            onBindItemViewHolder((VH) holder, section, positionWithinSection[position]);
        }
    }

    /**
     * Read by SectionedSpanSizeLookup to decide full-width rows; builds the tables only if none
     * exist yet.
     */
    public boolean isSectionHeaderPosition(int position) {
        if (isHeader == null) {
            setupIndices();
        }
        return isHeader[position];
    }

    public boolean isSectionFooterPosition(int position) {
        if (isFooter == null) {
            setupIndices();
        }
        return isFooter[position];
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
