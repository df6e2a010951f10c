/*
 * Carries one public employee id, assigned by employeeId on the Builder's instance. build returns
 * that same instance every time.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetMarketBriefingTeamEmpParams extends BaseParams {
    public String employee_id;

    public GetMarketBriefingTeamEmpParams() {

    }

    public static class Builder {
        GetMarketBriefingTeamEmpParams params;

        public Builder() {
            params = new GetMarketBriefingTeamEmpParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public GetMarketBriefingTeamEmpParams build() {
            return params;
        }
    }

}
