/*
 * Holds the employee id, the new phone, a verification code and a key together; Builder.setData
 * sets all four at once, and build returns the instance the builder created when it was
 * constructed.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 修改手机号  的 参数实体类
 */

public class ModifyPhoneParams extends BaseParams {
    String employee_id, phone, verify_code, key;

    public static class Builder {

        ModifyPhoneParams params = new ModifyPhoneParams();

        public Builder setData(String employee_id, String phone, String verify_code, String key) {

            params.employee_id = employee_id;
            params.phone = phone;
            params.verify_code = verify_code;
            params.key = key;

            return this;
        }


        public ModifyPhoneParams build() {
            return params;
        }
    }
}
