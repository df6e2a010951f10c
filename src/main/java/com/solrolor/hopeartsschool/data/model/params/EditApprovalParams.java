/*
 * Records a decision on an application: the approving employee, the application id, a status and a
 * reject reason. Each is set by its own chained Builder method, in any order, before build.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditApprovalParams extends BaseParams {
    public String  employee_id;
    public String applie_id;
    public String status;
    public String reject_reason;
    public static class Builder{
        EditApprovalParams params = new EditApprovalParams();
        public Builder() {

        }
        /**
         * Fields that are not set stay null, so a reason can simply be left out.
         */
        public Builder rejectReason(String rejectReason){
            params.reject_reason = rejectReason;
            return this;
        }

        public Builder status(String status){
            params.status = status;
            return this;
        }
        public Builder employeeId(String employeeId){
            params.employee_id = employeeId;
            return this;
        }
        public Builder applie_id(String applie_id){
            params.applie_id = applie_id;
            return this;
        }
        public EditApprovalParams build(){
            return params;
        }
    }
}
