/*
 * Holds id/name pairs for classes under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:获取班级
 */

public class GetClassResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;

            /**
             * toString returns the class name unchanged, so a display built from toString shows
             * the name, and a null name gives null.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
