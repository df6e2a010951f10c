/*
 * Has no getters, so in the shown code its private fields are read only by Gson when the object
 * becomes JSON.
 */
package com.solrolor.hopeartsschool.entity;

/**
 * A guardian of a clue's student as sent with a new or edited clue (turned into JSON by Gson, so
 * the field names are the keys the server reads).
 */
public class Parent {
    private String name;
    private String phone;
    private String relation_id;

    public Parent(String name, String phone, String relation_id) {
        this.name = name;
        this.phone = phone;
        this.relation_id = relation_id;
    }
}
