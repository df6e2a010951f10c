/*
 * Gives an option an id, a name and a check flag through the ICrmFilter interface, so that
 * CrmFilterAdapter can show it and toggle it.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;

import java.io.Serializable;

/**
 * One option of a filter screen (id and name from the reply, check kept on screen); Serializable
 * so option lists can be handed to other screens.
 */
public class FilterBean implements CrmFilterAdapter.ICrmFilter, Serializable {
    public String id;
    public String name;
    /**
     * Defaults to false, so an option starts unchecked unless the reply or setCheck sets it.
     */
    private boolean check;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }
}
