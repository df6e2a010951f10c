/*
 * Holds an employee id, an open date and a campus id, written together by setData. The date string
 * is kept exactly as passed, and build returns the instance created in the Builder constructor.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetScheduleParams extends BaseParams {
    String employee_id, open_date, campus_id;

    public GetScheduleParams() {

    }

    public static class Builder {
        GetScheduleParams params;

        public Builder() {
            params = new GetScheduleParams();
        }

        public Builder setData(String employee_id, String open_date, String campus_id) {
            params.employee_id = employee_id;
            params.open_date = open_date;
            params.campus_id = campus_id;
            return this;

        }

        public GetScheduleParams build() {
            return params;
        }
    }
}
