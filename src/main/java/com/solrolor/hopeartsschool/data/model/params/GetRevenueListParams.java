/*
 * Holds a public employee id. employeeId assigns it on the Builder's single instance, and build
 * returns that instance, with the id null if it was not assigned.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description: 认款列表
 */

public class GetRevenueListParams extends BaseParams {
    public String employee_id;

    public GetRevenueListParams() {

    }

    public static class Builder {
        GetRevenueListParams params;

        public Builder() {
            params = new GetRevenueListParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetRevenueListParams build() {
            return params;
        }
    }

}
