/*
 * Carries only a public employee id. The Builder's employeeId writes it into the instance created
 * in the Builder constructor, and build returns that instance, with the id null if it was never
 * set.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description: 课消列表
 */

public class GetClassConsumptionListParams extends BaseParams {
    public String employee_id;

    public GetClassConsumptionListParams() {

    }

    public static class Builder {
        GetClassConsumptionListParams params;

        public Builder() {
            params = new GetClassConsumptionListParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetClassConsumptionListParams build() {
            return params;
        }
    }

}
