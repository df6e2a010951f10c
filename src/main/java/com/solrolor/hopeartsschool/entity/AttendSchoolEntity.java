/*
 * Immutable after construction: the three strings are set once and only read through getters, so a
 * picked school arrives unchanged through the Intent.
 */
package com.solrolor.hopeartsschool.entity;

import java.io.Serializable;

/**
 * A school a clue's student can attend, with the initial letter of the group it is listed under.
 * Serializable: the school picker hands it back in its result Intent.
 */
public class AttendSchoolEntity implements Serializable {
    private String name;
    private String id;
    private String initial;

    public AttendSchoolEntity(String name, String id, String initial) {
        this.name = name;
        this.id = id;
        this.initial = initial;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getInitial() {
        return initial;
    }
}
