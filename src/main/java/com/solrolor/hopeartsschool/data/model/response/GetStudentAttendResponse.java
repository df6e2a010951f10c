/*
 * Holds attendance for one class session. result carries counts and flags as Strings plus two
 * student collections: list, a flat list of ListBean, and data, where each DataBean groups
 * StudentListBean entries under a sort_type.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetStudentAttendResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String attend_num;
        public String total_num;
        public String usable_num;
        public String campus_id;
        public String open_date;
        public String is_usable;
        public List<ListBean> list;
        public List<DataBean> data;
        public String goods_name;
        public String is_attendance;

        public static class ListBean {

            public String student_id;
            public String student_name;
            /**
             * Gson binds the key status to statusX through SerializedName. StudentListBean repeats
             * the same mapping.
             */
            @SerializedName("status")
            public String statusX;
            public String phone_num;
            public String avatar;
            public String is_audition;
        }

        /**
         * DataBean and its StudentListBean implement Serializable, so a DataBean can be written
         * whole with Java serialization, as long as the list it holds is itself serializable.
         * ListBean and ResultBean do not implement it.
         */
        public static class DataBean implements Serializable{

            public String sort_type;
            public List<StudentListBean> student_list;

            public static class StudentListBean implements Serializable{

                public String student_id;
                public String student_name;
                @SerializedName("status")
                public String statusX;
                public String phone_num;
                public String avatar;
                public String is_audition;
                public String is_usable;
                public String is_confirm;
                public String is_clock;
                public String clue_id;


            }
        }
    }
}
