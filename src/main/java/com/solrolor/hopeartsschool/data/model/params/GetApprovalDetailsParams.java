/*
 * Identifies an application and the employee reading its details; employeeId and applieId each set
 * one field and can be called in any order.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetApprovalDetailsParams extends BaseParams {
    public String  employee_id;
    public String applie_id;
    public static class Builder{
         GetApprovalDetailsParams params = new GetApprovalDetailsParams();
        public Builder() {

        }
        public Builder employeeId(String employeeId){
            params.employee_id = employeeId;
            return this;
        }
        public Builder applieId(String applieId){
            params.applie_id = applieId;
            return this;
        }
        /**
         * Returns the same instance each time.
         */
        public GetApprovalDetailsParams build(){
            return params;
        }
    }
}
