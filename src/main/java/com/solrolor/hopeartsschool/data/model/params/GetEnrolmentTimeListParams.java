/*
 * Holds only a public employee id. employeeId assigns it on the instance created with the Builder,
 * and build returns that instance, with the id null if it was never assigned.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description: 报名成功单列表
 */

public class GetEnrolmentTimeListParams extends BaseParams {
    public String employee_id;

    public GetEnrolmentTimeListParams() {

    }

    public static class Builder {
        GetEnrolmentTimeListParams params;

        public Builder() {
            params = new GetEnrolmentTimeListParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetEnrolmentTimeListParams build() {
            return params;
        }
    }

}
