/*
 * Holds an employee id, a type and a list of employee ids to search. Each is set by its own
 * chained Builder method, and any that are not called stay null.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

/**
 * description:  全部全显示进线量
 */

public class GetMarketBriefingParams extends BaseParams {
    public String employee_id; public String type;
    public List<String> search_employee_id;

    public GetMarketBriefingParams() {

    }

    public static class Builder {
        GetMarketBriefingParams params;

        public Builder() {
            params = new GetMarketBriefingParams();
        }

        public Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }
        /**
         * Stores the caller's list reference, so adding to that list later also changes these
         * params.
         */
        public Builder searchEmployeeId(List<String> search_employee_id){
            params.search_employee_id=search_employee_id;
            return this;
        }
        public Builder type(String type) {
            params.type = type;
            return this;
        }
        public GetMarketBriefingParams build() {
            return params;
        }
    }
}
