/*
 * Holds an employee id and a type for follow-up search conditions, both set by Builder.setData;
 * build returns the instance the builder created.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取跟进搜索条件  的 参数实体类
 */

public class SearchConditionParams extends BaseParams {
   String employee_id,type;


    public static class Builder {

        SearchConditionParams params = new SearchConditionParams();

        public Builder setData(String employee_id,String type) {
            params.employee_id = employee_id;
            params.type = type;
            return this;
        }

        public SearchConditionParams build() {
            return params;
        }
    }
    }
