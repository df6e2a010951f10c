/*
 * Holds id/name pairs for class states under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:班级状态
 */

public class GetGradesResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;

            /**
             * Returns the name directly, so display through toString shows each state's label; a
             * null name yields null.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
