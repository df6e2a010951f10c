/*
 * Records a decision on a refund: the employee, refund id, status and reject reason. Each is set
 * by a chained Builder method, and any that is not called stays null.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditRefundParams extends BaseParams {
    public String  employee_id;
    public String refund_id;
    public String status;
    public String reject_reason;
    public static class Builder{
        EditRefundParams params = new EditRefundParams();
        public Builder() {

        }

        public Builder status(String status){
            params.status = status;
            return this;
        }

        public Builder rejectReason(String rejectReason){
            params.reject_reason = rejectReason;
            return this;
        }
        public Builder employeeId(String employeeId){
            params.employee_id = employeeId;
            return this;
        }
        public Builder refundId(String refundId){
            params.refund_id = refundId;
            return this;
        }
        /**
         * Returns the Builder's single instance, so chained calls made after build still change
         * it.
         */
        public EditRefundParams build(){
            return params;
        }
    }
}
