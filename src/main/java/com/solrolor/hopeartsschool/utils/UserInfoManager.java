/*
 * Every read goes through the DAO session. The token is cached in a static field, while the user
 * and brand are reloaded from their tables on each call.
 */
package com.solrolor.hopeartsschool.utils;

import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.dao.User;

import java.util.List;

/**
 * Serves the signed-in user's token, user record and brand, as stored by the login in the token,
 * user and brand tables. Everything is null when nobody is signed in.
 */
public class UserInfoManager {

    /**
     * The token in memory; set by the login, otherwise read from the token table on first use.
     */
    private static Token token;

    public static void setToken(Token token) {
        // Passing null drops the cache, so the next read reloads from the token table; signOut
        // empties that table first, so the reload finds nothing.
        UserInfoManager.token = token;
    }

    private static Token currentToken() {
        if (token == null) {
            // Null is not cached, so with no token stored the table is queried again on every
            // call.
            token = first(DaoSessionHelper.getDaoSession().getTokenDao().loadAll());
        }
        return token;
    }

    public static String getToken() {
        return currentToken() == null ? null : currentToken().getToken();
    }

    public static String getTokenKey() {
        return currentToken() == null ? null : currentToken().getToken_key();
    }

    public static String getTokenValue() {
        return currentToken() == null ? null : currentToken().getToken_val();
    }

    /**
     * Read from the user table on every call, so a new login's user is seen at once.
     */
    public static User getUser() {
        return first(DaoSessionHelper.getDaoSession().getUserDao().loadAll());
    }

    public static String getMerchantId() {
        User user = getUser();
        return user == null ? null : user.getMerchantId();
    }

    /**
     * The current brand is the first one the login stored.
     */
    public static Brand getNowBrand() {
        return first(DaoSessionHelper.getDaoSession().getBrandDao().loadAll());
    }

    private static <T> T first(List<T> list) {
        // An empty table gives null rather than an exception; with several rows, the first one
        // loaded is used.
        return list.isEmpty() ? null : list.get(0);
    }
}
