/*
 * Plain two-field bean with no validation. BrandDao reads it through the getters when binding, and
 * fills it through the constructor or setters when loading. Either field may be null.
 */
package com.solrolor.hopeartsschool.dao;

/**
 * A brand of the signed-in user's merchant. The field order id, name matches the constructor that
 * BrandDao.readEntity calls positionally.
 */
public class Brand {

    private String id;
    private String name;

    public Brand(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
