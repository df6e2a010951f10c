/*
 * Holds one student row read-only: every field is set in the constructor and exposed by a getter,
 * and there are no setters. goods is a list of strings rather than option objects. The counts num,
 * works_count and silhouette_count are strings, so any arithmetic on them needs parsing first.
 */
package com.solrolor.hopeartsschool.entity;

import java.util.List;

/**
 * 我的学员列表的一行：学员信息连同其所在分组的首字母（character）。
 */
public class MyStudentEntity {
    private String id;
    private String character;
    private String name;
    private String avatar;
    private String birthday;
    private String num;
    private String phone;
    private List<String> goods;
    private String works_count;
    private String silhouette_count;

    public MyStudentEntity(String id, String character, String name, String avatar, String birthday, String num,
                           String phone, List<String> goods, String works_count, String silhouette_count) {
        this.id = id;
        this.character = character;
        this.name = name;
        this.avatar = avatar;
        this.birthday = birthday;
        this.num = num;
        this.phone = phone;
        // The list is stored as given, not copied, so a caller that later changes it also changes
        // what getGoods returns.
        this.goods = goods;
        this.works_count = works_count;
        this.silhouette_count = silhouette_count;
    }

    public String getId() {
        return id;
    }

    public String getCharacter() {
        return character;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public List<String> getGoods() {
        return goods;
    }

    public String getWorks_count() {
        return works_count;
    }

    public String getSilhouette_count() {
        return silhouette_count;
    }
}
