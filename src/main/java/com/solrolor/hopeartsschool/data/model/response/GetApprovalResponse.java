/*
 * Holds a paged list of pending approval rows, each with applicant, course, time window, reason
 * and a status string.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * 类描述:审批列表
 */

public class GetApprovalResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String applie_id;
            public String student_avatar;
            public String end_time;
            public String course_name;
            /**
             * status is a String here, so callers compare text values rather than numbers, for
             * example "1" and not 1.
             */
            public String status;
            public String start_time;
            public String quit_reason;
            public String student_name;
            public String apply_time;
        }
    }
}
