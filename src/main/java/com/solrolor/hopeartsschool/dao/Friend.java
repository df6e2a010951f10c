/*
 * Plain bean for one friend row: FriendDao binds its seven fields by getter into statement
 * positions 1 to 7, and builds the object back through the seven-argument constructor. A setter
 * changes only this object until it is saved again through the DAO.
 */
package com.solrolor.hopeartsschool.dao;

/**
 * A contact of the signed-in user; id is the IM user id and the table's primary key. The field
 * order matches the constructor that FriendDao.readEntity calls positionally.
 */
public class Friend {

    /**
     * Must be non-null before saving, because the ID column is declared PRIMARY KEY NOT NULL; two
     * friends with the same id collide on insert.
     */
    private String id;
    private String empId;
    private String name;
    private String portraitUri;
    private String displayName;
    private String phone;
    private String merchantId;

    /**
     * All seven parameters are Strings, so swapping two arguments here or in FriendDao.readEntity
     * still compiles, and would for example store the phone in the name field.
     */
    public Friend(String id, String empId, String name, String portraitUri, String displayName,
                  String phone, String merchantId) {
        this.id = id;
        this.empId = empId;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.phone = phone;
        this.merchantId = merchantId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

}
