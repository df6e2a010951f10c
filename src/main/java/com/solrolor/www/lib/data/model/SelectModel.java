/*
 * Immutable pair of an int id and a display name, serializable through SModel.
 */
package com.solrolor.www.lib.data.model;

/**
 * 选择列表中的一项：id 供调用方区分，name 用于显示。
 */
public class SelectModel extends SModel {
    private int id;
    private String name;

    public SelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
