/*
 * Holds the phone and password strings for a login call; Builder.setData sets both, and build
 * returns the builder's one instance unchanged.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 登录  的 参数实体类
 */

public class LoginParams extends BaseParams {
    String phone;
    String password;

    public static class Builder {

        LoginParams params = new LoginParams();

        public Builder setData(String phone, String password) {

            params.phone = phone;
            params.password = password;

            return this;
        }


        public LoginParams build() {
            return params;
        }
    }
}
