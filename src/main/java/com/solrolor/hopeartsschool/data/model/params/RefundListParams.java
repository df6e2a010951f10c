/*
 * Packs an employee id, a type and paging text into one object through Builder.setData; build
 * returns it.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 退费列表  的 参数实体类
 */

public class RefundListParams extends BaseParams {
    String employee_id, type, curr_page, page_size;

    public static class Builder {

        RefundListParams params = new RefundListParams();

        /**
         * All four values are taken as strings, so callers convert page numbers first; for
         * example, page 1 and size 20 are passed as "1" and "20".
         */
        public RefundListParams.Builder setData(String employee_id, String type, String curr_page,String page_size) {
            params.employee_id = employee_id;
            params.type = type;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }


        public RefundListParams build() {
            return params;
        }
    }
}
