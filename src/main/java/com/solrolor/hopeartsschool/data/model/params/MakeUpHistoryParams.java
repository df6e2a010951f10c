/*
 * Gathers the filters and paging for a make-up record list through Builder.setData and returns
 * them from build.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 补课记录的 参数实体类
 */

public class MakeUpHistoryParams extends BaseParams {
    String name, status, start_time, end_time, goods_id, employee_id,curr_page,page_size;

    public static class Builder {

        MakeUpHistoryParams params = new MakeUpHistoryParams();

        /**
         * The second argument is named keyword but is stored in the name field, and the argument
         * order differs from the field order, so match callers to this signature, not to the field
         * list.
         */
        public Builder setData(String employee_id, String keyword, String status, String start_time, String end_time, String goods_id,String curr_page,String page_size) {

            params.employee_id = employee_id;
            params.name = keyword;
            params.status = status;
            params.start_time = start_time;
            params.end_time = end_time;
            params.goods_id = goods_id;
            params.curr_page = curr_page;
            params.page_size = page_size;

            return this;
        }


        public MakeUpHistoryParams build() {
            return params;
        }
    }
}
