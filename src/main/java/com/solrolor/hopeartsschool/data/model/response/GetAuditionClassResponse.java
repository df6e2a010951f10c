/*
 * Holds a paged list of audition classes, each with id, name, teacher, room, campus, open date and
 * a num count, under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class GetAuditionClassResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
        /**
         * total_page is an int and total is a String; the two are typed differently in the same
         * result.
         */
        public int total_page;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String num;
            public String teacher_name;
            public String class_room;
            public String open_date;
            public String campus_name;
            public String id;
            public String name;
        }
    }
}
