/*
 * Holds a clue id, an employee id and paging values, all as strings. setData and pageInfo write
 * separate fields, so they can be called in either order before build.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetContactRecordParams extends BaseParams {
    String clue_id, employee_id, curr_page, page_size;

    public GetContactRecordParams() {

    }

    public static class Builder {
        GetContactRecordParams params;

        public Builder() {
            params = new GetContactRecordParams();
        }

        public Builder setData(String clue_id, String employee_id) {
            params.clue_id = clue_id;
            params.employee_id = employee_id;
            return this;
        }

        /**
         * Ints become decimal strings: page 2 with size 20 gives "2" and "20". Skipping this call
         * leaves both fields null.
         */
        public Builder pageInfo(int curr_page, int page_size) {
            params.curr_page = String.valueOf(curr_page);
            params.page_size = String.valueOf(page_size);
            return this;
        }

        public GetContactRecordParams build() {
            return params;
        }
    }
}
