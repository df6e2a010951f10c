/*
 * Plain pair of strings stored as given, with no checks; either may be null, and a setter changes
 * only this object until it is saved again.
 */
package com.solrolor.hopeartsschool.dao;

/**
 * The IM token and the user it was issued for. The field order rongToken, userId matches the
 * constructor that RongTokenDao.readEntity calls positionally.
 */
public class RongToken {

    private String rongToken;
    private String userId;

    /**
     * The token comes first, then the user id; both are Strings, so swapping them still compiles
     * and stores them reversed.
     */
    public RongToken(String rongToken, String userId) {
        this.rongToken = rongToken;
        this.userId = userId;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
