/*
 * Holds the phone, the new password, a verification code and a key for a password reset, all set
 * in one Builder.setData call and returned by build.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 重置密码  的 参数实体类
 */

public class ResetPwdParams extends BaseParams {
    String phone;
    String password;
    String verify_code;
    String key;

    public static class Builder {

        ResetPwdParams params = new ResetPwdParams();

        public Builder setData(String phone, String password, String verify_code, String key) {

            params.phone = phone;
            params.password = password;
            params.verify_code = verify_code;
            params.key = key;

            return this;
        }


        public ResetPwdParams build() {
            return params;
        }
    }
}
