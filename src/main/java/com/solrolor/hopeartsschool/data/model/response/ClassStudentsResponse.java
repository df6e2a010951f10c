/*
 * Holds one class's roster. ResultBean gives class-level counts and the open date, and data lists
 * each student with contact and status details.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述:获取班级学生
 */

public class ClassStudentsResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String goods_name;
        public String attend_num;
        public String total_num;
        public String is_usable;
        public String lesson_num;
        public String open_date;
        public List<DataBean> data;

        public static class DataBean {

            public String student_name;
            public String student_id;
            public String avatar;
            public String phone_num;
            public String is_audition;
            /**
             * The JSON key is status; the Java field is named statusX, and Gson still maps it
             * through this annotation.
             */
            @SerializedName("status")
            public String statusX;
            /**
             * There is no annotation, so Gson fills this only if the payload has an isSelect key;
             * otherwise it stays false.
             */
            public boolean isSelect;//选中状态
        }
    }
}
