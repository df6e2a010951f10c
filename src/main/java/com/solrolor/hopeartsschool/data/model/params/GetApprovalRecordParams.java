/*
 * Carries an employee id, the current page and the page size, all as strings. setData overwrites
 * all three together on the single instance the Builder makes in its constructor.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * description: find-需审批信息列表【已审批】
 */

public class GetApprovalRecordParams extends BaseParams {
    String employee_id, curr_page, page_size;

    public GetApprovalRecordParams() {

    }

    public static class Builder {
        GetApprovalRecordParams params;

        public Builder() {
            params = new GetApprovalRecordParams();
        }

        public Builder setData(String employee_id, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;

        }

        /**
         * Each call returns the same object, so a setData made after build changes what was
         * already handed out.
         */
        public GetApprovalRecordParams build() {
            return params;
        }
    }
}
