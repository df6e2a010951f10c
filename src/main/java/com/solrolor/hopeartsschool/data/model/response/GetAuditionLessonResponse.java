/*
 * Holds the audition lesson slots under result.data. Each slot gives an id, open date, lesson
 * number and a full flag.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述:试听课时安排列表
 */

public class GetAuditionLessonResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        /**
         * DataBean is Serializable, but ResultBean and the outer class are not, so only single
         * slots or lists of them can go through Java serialization.
         */
        public static class DataBean implements Serializable{
            public String open_date;
            /**
             * is_full is a String flag, so it is checked by text, not as a boolean.
             */
            public String is_full;
            public String id;
            public String lesson_num;
        }
    }
}
