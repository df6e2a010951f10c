/*
 * Holds an employee id and a refund id for a refund course detail lookup; the chained employeeId
 * and refundId calls set them in either order.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取退费课程详情  的 参数实体类
 */

public class RefundCourseDetailsParams extends BaseParams {
    public String employee_id;
    public String refund_id;

    /**
     * build returns the instance created with the builder, and since its fields are public they
     * can still be changed after build.
     */
    public static class Builder {

        RefundCourseDetailsParams params = new RefundCourseDetailsParams();


        public RefundCourseDetailsParams.Builder employeeId(String employee_id) {
            params.employee_id = employee_id;
            return this;
        }

        public RefundCourseDetailsParams.Builder refundId(String refund_id) {
            params.refund_id = refund_id;
            return this;
        }

        public RefundCourseDetailsParams build() {
            return params;
        }
    }
}
