/*
 * Callback receiving a tag layout and the positions currently selected in it.
 */
package com.solrolor.hopeartsschool.widget.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
