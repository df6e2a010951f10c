/*
 * Describes one page of homework results. result holds the paging totals and a list of lesson
 * entries, and each entry carries its homework counts and its own list of homework items.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetHomeworksResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * total_page and total are ints, so a missing value reads as 0. The per-lesson counts
         * below are Strings and must be parsed before any arithmetic.
         */
        public int total_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String url;
            public String lesson_id;
            public String lesson_name;
            public String homework_id;
            public String goods_id;
            public String homework_student_sum;
            public String not_homework_student_sum;
            public String homework_sum;
            public List<HomeworkBean> homework_list;

            public static class HomeworkBean {

                /**
                 * is_new is the only int in HomeworkBean. Every count_ field is a String, so "12"
                 * sorts before "9" as text.
                 */
                public int is_new;
                public String lesson_id;
                public String homework_name;
                public String goods_id;
                public String id;
                public String datetime;
                public String created;
                public String deadline;
                public String class_type;
                public String count_comment;
                public String count_student;
                public String count_submit;
            }
        }
    }
}
