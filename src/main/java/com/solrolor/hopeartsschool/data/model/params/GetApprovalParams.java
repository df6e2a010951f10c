/*
 * Holds an employee id and paging values as strings. The Builder creates one instance up front,
 * setData writes all three fields at once, and build returns that same instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetApprovalParams extends BaseParams {
    String employee_id, curr_page, page_size;

    public GetApprovalParams() {

    }

    public static class Builder {
        GetApprovalParams params;

        public Builder() {
            params = new GetApprovalParams();
        }

        public Builder setData(String employee_id, String curr_page, String page_size) {
            params.employee_id = employee_id;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;

        }

        public GetApprovalParams build() {
            return params;
        }
    }
}
