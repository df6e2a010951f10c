/*
 * Holds a page of records, each with student, class and lesson text and an id. total_page is an
 * int, total a String, and each DataBean extends SModel.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class MissedListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total_page;
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String lesson;
            public String student_avatar;
            public String student_id;
            public String student_name;
            public String class_name;

            public String id;
            /**
             * isCheck stays false when its key is absent, so it can also hold a flag set locally
             * on each record.
             */
            public boolean isCheck;
        }
    }
}
