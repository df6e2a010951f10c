/*
 * Callback receiving the index of a picker item once it is selected.
 */
package com.solrolor.hopeartsschool.widget.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
