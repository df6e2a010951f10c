/*
 * Carries a public employee id, set by employeeId on the Builder's single instance. Repeated build
 * calls return that same object.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetEmpDataAuthCampusParams extends BaseParams {
    public String employee_id;

    public GetEmpDataAuthCampusParams() {

    }

    public static class Builder {
        GetEmpDataAuthCampusParams params;

        public Builder() {
            params = new GetEmpDataAuthCampusParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetEmpDataAuthCampusParams build() {
            return params;
        }
    }

}
