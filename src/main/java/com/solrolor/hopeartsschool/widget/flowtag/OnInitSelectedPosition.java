package com.solrolor.hopeartsschool.widget.flowtag;

/**
 * Only for initialized selected position of tag.
 * <p>{@link OnTagSelectListener}</p>
 */

public interface OnInitSelectedPosition {
    /**
     * Asked once per position at setup; true marks that tag as selected before any user input.
     */
    boolean isSelectedPosition(int position);
}
