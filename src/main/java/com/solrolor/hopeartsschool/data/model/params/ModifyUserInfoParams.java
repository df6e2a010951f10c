/*
 * Unlike the setData builders, this Builder has one chained setter per field, so a caller can set
 * only the fields it wants, and any field left unset stays null.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 修改个人用户信息 的 参数实体类
 */

public class ModifyUserInfoParams extends BaseParams {
    String employee_id, realname, nickname, avatar, sex;

    /**
     * The setters may be called in any order and more than once; the last call for a field wins,
     * and build returns the same instance each time.
     */
    public static class Builder {

        ModifyUserInfoParams params = new ModifyUserInfoParams();

        public ModifyUserInfoParams.Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public ModifyUserInfoParams.Builder avatar(String avatar) {
            params.avatar = avatar;
            return this;
        }

        public ModifyUserInfoParams.Builder realname(String realname) {
            params.realname = realname;
            return this;
        }

        public ModifyUserInfoParams.Builder nickname(String nickname) {
            params.nickname = nickname;
            return this;
        }

        /**
         * sex is kept as free text, and nothing here limits its values.
         */
        public ModifyUserInfoParams.Builder sex(String sex) {
            params.sex = sex;
            return this;
        }

        public ModifyUserInfoParams build() {
            return params;
        }
    }
}
