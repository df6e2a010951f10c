/*
 * result is a list of id and name pairs.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetRelationResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String name;
        public String id;

        /**
         * Renders as the name alone, so a null name yields null.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
