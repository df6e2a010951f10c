/*
 * Holds a paged list of course change records. Each row pairs an origin and a target, each a name
 * and a lesson, with year, month, created time, cancel and usable flags.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class CourseRecordResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * total_page is an int while total is a String, so only the page count can be used
         * numerically without parsing.
         */
        public int total_page;
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            /**
             * origin and target have the same two string fields but are separate classes, so a
             * change to one does not carry over to the other.
             */
            public OriginBean origin;
            public TargetBean target;
            public String month;
            public String created;
            public String cancel;
            public String student;
            public String is_usable;
            public String year;
            public String id;

            public static class OriginBean {

                public String name;
                public String lesson;
            }

            public static class TargetBean {

                public String name;
                public String lesson;
            }
        }
    }
}
