/*
 * Holds one detail record under result.data, with course, teacher, goods, signup window, and
 * lesson and amount figures.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:审批课时详情
 */

public class ApprovalCourseDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public DataBean data;

        /**
         * Every count and amount here is a String, so callers must parse it before doing
         * arithmetic; nothing checks that consumed plus surplus matches the total.
         */
        public static class DataBean {
            public String signup_end_time;
            public String signup_start_time;
            public String surplus_amount;
            public String total_amount;
            public String goods_name;
            public String commodity;
            public String consume_lesson;
            public String surplus_lesson;
            public String course_name;
            public String teacher_name;
            public String consume_amount;
            public String signup_lesson;
        }
    }
}
