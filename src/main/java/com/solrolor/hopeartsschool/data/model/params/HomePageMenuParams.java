/*
 * Holds a member id and an employee id, both set together by Builder.setData; build returns the
 * builder's single instance, so both fields stay null until setData runs.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取首页顶部菜单 的 参数实体类
 */

public class HomePageMenuParams extends BaseParams {
    String member_id, employee_id;


    public static class Builder {

        HomePageMenuParams params = new HomePageMenuParams();

        public Builder setData(String member_id, String employee_id) {

            params.member_id = member_id;
            params.employee_id = employee_id;

            return this;
        }


        public HomePageMenuParams build() {
            return params;
        }
    }
}
