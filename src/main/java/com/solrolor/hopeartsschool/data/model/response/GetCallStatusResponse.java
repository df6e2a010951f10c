/*
 * Holds id/name pairs for call status categories under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:通话状态类别Id
 */

public class GetCallStatusResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;

            /**
             * Returns name as-is so list widgets that render items through toString show the
             * label; a missing name gives null.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
