/*
 * result.data lists id and name pairs.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetTargetResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String name;
            public String id;

            /**
             * toString gives only the name, or null when the name is missing.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }

}
