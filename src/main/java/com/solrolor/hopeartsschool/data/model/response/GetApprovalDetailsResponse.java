/*
 * Holds one approval record. It has an int status, the student and course fields, the leave window
 * and reason, and approval_flow, a list of flow entries with actor, time, status text and
 * rejection reason.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述:审批详情
 */

public class GetApprovalDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * Here status is an int, while each ApprovalFlow keeps its own status as a String. Gson
         * will turn "2" into 2 for this field but throws JsonSyntaxException on non-numeric text.
         */
        public int status;
        public String applie_id;
        public String student_avatar;
        public String end_time;
        public String course_name;
        public String start_time;
        public List<ApprovalFlow> approval_flow;
        public String quit_reason;
        public String student_name;
        public String apply_time;

        public static class ReviewedByBean {

            public String name;
            public String avatar;
            public String date_time;
            @SerializedName("status")
            public String statusX;
        }

        public static class StudentBean {

            public String name;
            public String avatar;
            public String date_time;
            public String status_name;
        }

        /**
         * Each flow entry has both a raw status and a display status_name. reject_reason is just a
         * field, so it can be null whatever the status says.
         */
        public static class ApprovalFlow {

            public String date_time;
            public String status;
            public String name;
            public String avatar;
            public String flow_type;
            public String status_name;
            public String reject_reason;

        }
    }
}
