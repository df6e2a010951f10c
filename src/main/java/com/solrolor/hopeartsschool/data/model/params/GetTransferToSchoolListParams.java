/*
 * Packs an employee id, a type and paging text into one object through Builder.setData, then build
 * returns it.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 转校记录的 参数实体类
 */

public class GetTransferToSchoolListParams extends BaseParams {
    String employee_id, type,curr_page,page_size;

    /**
     * There is one instance per builder and build returns it on each call, so reusing the builder
     * rewrites an object already handed out.
     */
    public static class Builder {

        GetTransferToSchoolListParams params = new GetTransferToSchoolListParams();

        public GetTransferToSchoolListParams.Builder setData(String employee_id, String type,String curr_page,String page_size) {
            params.employee_id = employee_id;
            params.type = type;
            params.curr_page = curr_page;
            params.page_size = page_size;
            return this;
        }


        public GetTransferToSchoolListParams build() {
            return params;
        }
    }
}
