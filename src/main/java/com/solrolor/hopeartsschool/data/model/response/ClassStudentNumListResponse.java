/*
 * Holds a filtered list of class head-counts: a string total plus rows giving course, teacher,
 * campus, address and counts, with both levels extending SModel.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * 类描述:根据条件查询的报班人数
 */

public class ClassStudentNumListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean extends SModel {

        /**
         * total is a String here, unlike the int totals in other list responses, so it must be
         * parsed before any numeric use.
         */
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String address;
            public String reading_count_sum;
            public String course_time;
            public String teacher_name;
            public String campus_names;
            public String goods_name;
            public String goods_count;
            public String branch_school;
        }
    }
}
