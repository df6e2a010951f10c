/*
 * getLevel returns 0, the outer level of the expandable list. The MenuItem children shown on
 * expanding are kept by AbstractExpandableItem.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页菜单的分组标题，展开后是它的 MenuItem；类型为 0。
 */
public class MenuTitle extends AbstractExpandableItem<MenuItem> implements MultiItemEntity {

    public String title;

    public MenuTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
