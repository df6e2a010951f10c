/*
 * Holds three strings for one stored token record, copied from a login response's token info bean
 * or given directly. The three-argument constructor takes token_val, token_key and token in that
 * order, matching the columns TokenDao reads.
 */
package com.solrolor.hopeartsschool.dao;

import com.solrolor.hopeartsschool.data.model.response.LoginResponse;

public class Token {

    private String token_val;
    private String token_key;
    private String token;

    /**
     * The bean must not be null; its three fields are copied as they are.
     */
    public Token(LoginResponse.ResultBean.TokenInfosBean bean) {
        this.token_val = bean.token_val;
        this.token_key = bean.token_key;
        this.token = bean.token;
    }

    public Token(String token_val, String token_key, String token) {
        this.token_val = token_val;
        this.token_key = token_key;
        this.token = token;
    }

    /**
     * Leaves all three fields null.
     */
    public Token() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_val() {
        return token_val;
    }

    public void setToken_val(String token_val) {
        this.token_val = token_val;
    }

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

}
