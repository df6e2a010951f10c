/*
 * Implemented by BaseAdapter over its mModel list, so the rows here are the ones the RecyclerView
 * shows.
 */
package com.solrolor.www.lib.widget.base;

import java.util.List;

/**
 * The data calls every list adapter offers.
 *
 * @param <T> the row model
 */
public interface IAdapterData<T> {

    /** Appends the rows and redraws. */
    void addData(List<T> models);

    /** Appends one row and redraws. */
    void addData(T model);

    /** Replaces the rows and redraws. */
    void refresh(List<T> models);

    /** Removes every row and redraws. */
    void clean();

    /**
     * In BaseAdapter this is the live row list, not a copy.
     */
    List<T> getModels();
}
