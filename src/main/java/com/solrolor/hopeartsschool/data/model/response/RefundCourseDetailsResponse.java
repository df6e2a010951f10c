/*
 * Holds one course's refund figures in result.data: signup, consumed and surplus lessons and
 * amounts, signup dates, and goods, course and teacher names, all as Strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class RefundCourseDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public DataBean data;

        public static class DataBean {

            public String commodity;
            public String total_amount;
            /**
             * Amounts are text, so for example "100" total and "40" consumed must be parsed before
             * checking them against a surplus of "60".
             */
            public String consume_amount;
            public String signup_start_time;
            public String signup_lesson;
            public String goods_name;
            public String surplus_lesson;
            public String teacher_name;
            public String consume_lesson;
            public String surplus_amount;
            public String signup_end_time;
            public String course_name;
        }
    }
}
