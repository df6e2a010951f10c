/*
 * Holds one employee id. setData stores it on the Builder's instance, and build returns that same
 * instance, with the id left null if setData is skipped.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetStudentFilterParams extends BaseParams {
    String employee_id;

    public GetStudentFilterParams() {

    }

    public static class Builder {
        GetStudentFilterParams params;

        public Builder() {
            params = new GetStudentFilterParams();
        }

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;

        }

        public GetStudentFilterParams build() {
            return params;
        }
    }
}
