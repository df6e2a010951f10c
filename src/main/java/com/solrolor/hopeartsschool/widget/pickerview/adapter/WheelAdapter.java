package com.solrolor.hopeartsschool.widget.pickerview.adapter;

/**
 * Source of wheel items; indexes run from 0 to getItemsCount() - 1.
 */
public interface WheelAdapter<T> {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item text or null
     */
    T getItem(int index);


    /**
     * Reverse lookup from an item to its position on the wheel.
     */
    int indexOf(T t);
}
