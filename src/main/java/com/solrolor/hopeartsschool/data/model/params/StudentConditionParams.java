/*
 * Holds one employee id for student search conditions; Builder.setData sets it, and build returns
 * the same instance each time it is called.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取学员搜索条件  的 参数实体类
 */

public class StudentConditionParams extends BaseParams {
   String employee_id;


    public static class Builder {

        StudentConditionParams params = new StudentConditionParams();

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public StudentConditionParams build() {
            return params;
        }
    }
    }
