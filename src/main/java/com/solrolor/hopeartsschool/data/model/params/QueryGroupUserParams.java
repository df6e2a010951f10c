/*
 * Carries one public group_id, which is set through the chained groupId call or directly because
 * the field is public; build returns the builder's single instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 查询群员工 的 参数实体类
 */

public class QueryGroupUserParams extends BaseParams {
    public String group_id;


    public static class Builder {

        QueryGroupUserParams params = new QueryGroupUserParams();


        public QueryGroupUserParams.Builder groupId(String group_id) {
            params.group_id = group_id;
            return this;
        }

        public QueryGroupUserParams build() {
            return params;
        }
    }
}
