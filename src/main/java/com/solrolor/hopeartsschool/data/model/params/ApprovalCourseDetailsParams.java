/*
 * Identifies an approval application and the employee viewing it. Each field has its own chained
 * Builder method, so either one can be left null.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ApprovalCourseDetailsParams extends BaseParams {
    public String  employee_id;
    public String applie_id;
    public static class Builder{
        ApprovalCourseDetailsParams params = new ApprovalCourseDetailsParams();
        public Builder() {

        }
        public Builder employeeId(String employeeId){
            params.employee_id = employeeId;
            return this;
        }
        public Builder applie_id(String applieId){
            params.applie_id = applieId;
            return this;
        }
        /**
         * Returns the shared instance.
         */
        public ApprovalCourseDetailsParams build(){
            return params;
        }
    }
}
