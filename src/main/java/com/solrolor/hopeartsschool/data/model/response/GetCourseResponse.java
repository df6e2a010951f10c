/*
 * Holds id/name pairs for course sections under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:获取课节
 */

public class GetCourseResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;

            /**
             * toString yields just the name, so a section renders by label where objects are
             * turned into text; a null name stays null.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
