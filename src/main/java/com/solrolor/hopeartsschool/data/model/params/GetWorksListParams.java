/*
 * Collects ids and a mode for a works list query through Builder.setData, which also fixes the
 * paging fields.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 作品列表  的 参数实体类
 */

public class GetWorksListParams extends BaseParams {
    String merchant_id,mode,employee_id,student_id,curr_page,page_size;

    public static class Builder {

        GetWorksListParams params = new GetWorksListParams();

        public GetWorksListParams.Builder setData(String employee_id, String mode,String merchant_id,String student_id ) {


            params.employee_id = employee_id;
            params.mode = mode;
            params.merchant_id = merchant_id;
            params.student_id = student_id;
            // Paging is not left to the caller: every setData call writes curr_page "1" and
            // page_size "99999" and replaces any earlier values.
            params.curr_page = "1";
            params.page_size = "99999";

            return this;
        }


        public GetWorksListParams build() {
            return params;
        }
    }
}
