/*
 * Chained employeeId and refundId calls fill two public strings, and a field whose call is skipped
 * stays null.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取退费详情  的 参数实体类
 */

public class RefundDetailsParams extends BaseParams {
    public String employee_id;
    public String refund_id;


    /**
     * There is one object per builder and every build call returns it, so setter calls made later
     * alter what was already built.
     */
    public static class Builder {

        RefundDetailsParams params = new RefundDetailsParams();


        public RefundDetailsParams.Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public RefundDetailsParams.Builder refundId(String refund_id) {
            params.refund_id = refund_id;
            return this;
        }

        public RefundDetailsParams build() {
            return params;
        }
    }
}
