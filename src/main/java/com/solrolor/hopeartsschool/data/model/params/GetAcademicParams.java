/*
 * Builds a lookup keyed by employee, merchant and type, optionally narrowed to a list of employee
 * ids. Each field has its own chained Builder method.
 */
package com.solrolor.hopeartsschool.data.model.params;

import java.util.List;

public class GetAcademicParams extends BaseParams {
    public String  employee_id;

    /**
     * This merchant_id hides BaseParams' public one; the merchant_id builder method sets only this
     * field and leaves the inherited value unchanged.
     */
    public String merchant_id;

    public String type;
    public List<String> search_employee_id;

    public static class Builder {
        GetAcademicParams params = new GetAcademicParams();

        public Builder() { }

        public Builder search_employee_id(List<String> search_employee_id){
            params.search_employee_id = search_employee_id;
            return this;
        }

        public Builder employeeId(String employeeId){
            params.employee_id = employeeId;
            return this;
        }

        public Builder merchant_id(String merchant_id){
            params.merchant_id = merchant_id;
            return this;
        }

        public Builder type(String type) {
            params.type = type;
            return this;
        }

        public GetAcademicParams build() {
            return params;
        }
    }
}
