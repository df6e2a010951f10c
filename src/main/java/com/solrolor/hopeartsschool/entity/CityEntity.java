/*
 * An id and a display name, set once in the constructor and only read afterwards.
 */
package com.solrolor.hopeartsschool.entity;

/**
 * One row of the area picker: a province, city, district or neighbourhood.
 */
public class CityEntity {
    private String id;
    private String name;

    public CityEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
