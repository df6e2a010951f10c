/*
 * Holds a page of make-up records. total is a String and total_page an int, and each DataBean
 * extends SModel, with student, class, lesson, makeup and remark text plus an id.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class MakeUpHistoryResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean extends SModel{

            public String lesson;
            public String student_avatar;
            public String student_id;
            public String remark;
            public String makeup;
            public String student_name;
            public String class_name;

            public String id;
        }
    }
}
