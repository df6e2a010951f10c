/*
 * Holds one user row, built in one of two ways: from a login reply's member and merEmp parts, or
 * rebuilt column by column from the user table. The getters feed UserDao.bindValues when the row
 * is written. The setters let UserDao's in-place readEntity refill an existing instance. Any field
 * may be null, because both a missing reply value and a NULL column leave it empty, and UserDao
 * then stores NULL for it.
 */
package com.solrolor.hopeartsschool.dao;

import com.solrolor.hopeartsschool.data.model.response.LoginResponse;

/**
 * The signed-in user: member profile plus the merchant and employee of the first mer_emp entry.
 * The field order matches the constructor that UserDao.readEntity calls positionally.
 */
public class User {

    private String id;
    /**
     * Employee id, distinct from id, which comes from the member. Both are kept because the login
     * reply holds them in separate parts.
     */
    private String employee_id;
    private String merchantId;
    private String merchantName;
    private String phone;
    private String avatar;
    private String realname;
    private String nickname;

    /**
     * Reads through merEmp.employee, merEmp.merchant and member without null checks. All three
     * must be present in the reply, or construction throws NullPointerException.
     */
    public User(LoginResponse.ResultBean.MerEmpBean merEmp, LoginResponse.ResultBean.MemberBean member) {
        this.id = member.id;
        this.employee_id = merEmp.employee.id;
        this.merchantId = merEmp.merchant.id;
        this.merchantName = merEmp.merchant.name;
        this.phone = member.phone;
        this.avatar = member.avatar;
        this.realname = member.realname;
        this.nickname = member.nickname;
    }

    /**
     * Argument order must match UserDao's column order, since readEntity passes cursor columns 0
     * to 7 in this order.
     */
    public User(String id, String employee_id, String merchantId, String merchantName, String phone,
                String avatar, String realname, String nickname) {
        this.id = id;
        this.employee_id = employee_id;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.phone = phone;
        this.avatar = avatar;
        this.realname = realname;
        this.nickname = nickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
