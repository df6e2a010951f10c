/*
 * Two strings with no checks. toString returns name, so a null name makes toString return null.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 性别选项：id 提交给接口，name 显示。
 */
public class SexModel {
    public String id;
    public String name;

    public SexModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Returns name, which the wheel picker shows.
     */
    @Override
    public String toString() {
        return name;
    }
}
