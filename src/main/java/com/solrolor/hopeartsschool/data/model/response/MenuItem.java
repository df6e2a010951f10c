/*
 * Pairs a menu name with its alias as one list entry.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MenuItem implements MultiItemEntity {

    public String name;
    public String alias;
    /**
     * Always returns 1, so every MenuItem gets the same view type in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public MenuItem(String name,String alias) {
        this.name = name;
        this.alias = alias;
    }
}
