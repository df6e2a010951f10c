/*
 * Holds one employee id for fetching resource search conditions; Builder.setData sets it, and
 * build returns the instance the builder made.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取资源管理搜索条件列表 的 参数实体类
 */

public class ResourceManageParams extends BaseParams {
    String employee_id;


    public static class Builder {

        ResourceManageParams params = new ResourceManageParams();

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public ResourceManageParams build() {
            return params;
        }
    }
}
