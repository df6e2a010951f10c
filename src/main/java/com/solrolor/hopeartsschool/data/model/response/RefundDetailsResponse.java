/*
 * Holds one refund application in result.data. It gives the student, item, amounts and reason, an
 * int apply_status with its display name, and an approval_flow list of steps, each with a status,
 * the actor, a time and any reject reason.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class RefundDetailsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public DataBean data;

        public static class DataBean {

            public String student_name;
            public String refund_id;
            public String item_name;
            /**
             * apply_status is an int, with apply_status_name holding its text. An absent status
             * reads as 0.
             */
            public int apply_status;
            public String quit_reason;
            public String amount;
            public String deduct_amount;
            public String student_avatar;
            public String refund_goods;
            public String course_name;
            public String apply_status_name;
            /**
             * approval_flow stays null when its key is absent, rather than becoming an empty list.
             */
            public List<ApprovalFlow> approval_flow;

            /**
             * ApprovalFlow keeps status as a String, unlike apply_status, so comparing the two
             * needs a parse.
             */
            public static class ApprovalFlow{

                public String status;
                public String status_name;
                public String name;
                public String date_time;
                public String avatar;
                public String reject_reason;
                public String flow_type;
            }

            public static class ReviewedByBean {

                public String status_name;
                public String name;
                public String date_time;
                public String avatar;
            }

            public static class StudentBean {

                public String status_name;
                public String name;
                public String date_time;
                public String avatar;
            }

            public static class FinanceReviewedByBean {

                public String status_name;
                public String name;
                public String date_time;
                public String avatar;
            }
        }
    }
}
