/*
 * Lists the scheduled class sessions for one campus_id. Each DataBean gives a session's goods,
 * teacher, address, date and student counts, all as Strings, so counts need parsing before
 * arithmetic.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetScheduleResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String campus_id;
        public List<DataBean> data;


        public static class DataBean {

            public String open_time;
            public String goods_name;
            public String absent_num;
            public String teacher_name;
            public String is_usable;
            public String address;
            public String lesson_num;
            public String goods_id;
            public String class_date;
            public String lessons_id;
            public String student_num;
            /**
             * Gson reads the JSON key status into statusX. Renaming the Java field keeps parsing
             * intact, but changing the annotation string changes which key is read.
             */
            @SerializedName("status")
            public String statusX;
        }
    }
}
