/*
 * Holds a paged list of approval records extending SModel. It matches the approval list rows but
 * adds auditor_time and types status as an int.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * 类描述:审批记录
 */

public class GetApprovalRecordResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        /**
         * total arrives as a String and total_page as an int, so paging logic can compare
         * total_page directly.
         */
        public int total_page;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String applie_id;
            public String student_avatar;
            public String end_time;
            public String course_name;
            /**
             * Unlike GetApprovalResponse, status is an int here. A numeric string parses, but
             * other text makes Gson fail for the whole response.
             */
            public int status;
            public String start_time;
            public String quit_reason;
            public String student_name;
            public String apply_time;
            public String auditor_time;
        }
    }
}
