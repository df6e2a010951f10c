/*
 * Holds the list behind the make-up count: an int total plus rows describing each student, course,
 * teacher and campus, with lesson, made-up and still-owed figures.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * 类描述:获取补考数
 */

public class ExaminationNumListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * The int total gives the full count and can exceed data.size() when the list is paged.
         */
        public int total;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String avatar;
            public String address;
            public String student_name;
            public String lesson_num;
            public String branch_school;
            public String teacher_name;
            public String goods_name;
            public String campus_names;
            /**
             * made_up_lessons and to_be_supplemented are Strings, so any sum or progress ratio
             * needs parsing first; a non-numeric value would make that parse fail.
             */
            public String made_up_lessons;
            public String to_be_supplemented;
            public String make_up_time;
        }
    }
}
