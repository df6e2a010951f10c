/*
 * Holds only an employee id. employeeId sets it on the instance made in the Builder constructor,
 * and build returns it unchanged.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description-运营报告列表
 */

public class GetOperationDailyParams extends BaseParams {
    public String employee_id;

    public GetOperationDailyParams() {

    }

    public static class Builder {
        GetOperationDailyParams params;

        public Builder() {
            params = new GetOperationDailyParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetOperationDailyParams build() {
            return params;
        }
    }

}
