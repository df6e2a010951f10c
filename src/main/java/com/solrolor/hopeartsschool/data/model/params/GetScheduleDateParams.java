/*
 * Holds an employee id, a month and a campus id, all set in one setData call. The month string is
 * stored as given with no format check, and build returns the Builder's instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetScheduleDateParams extends BaseParams {
    String employee_id, month, campus_id;

    public GetScheduleDateParams() {

    }

    public static class Builder {
        GetScheduleDateParams params;

        public Builder() {
            params = new GetScheduleDateParams();
        }

        public Builder setData(String employee_id, String month, String campus_id) {
            params.employee_id = employee_id;
            params.month = month;
            params.campus_id = campus_id;
            return this;

        }

        public GetScheduleDateParams build() {
            return params;
        }
    }
}
