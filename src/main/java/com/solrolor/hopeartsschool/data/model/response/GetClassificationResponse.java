/*
 * Holds clue classification entries under result.data, each with an id, a name and a pid.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:线索分类
 */

public class GetClassificationResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            /**
             * pid links an entry to another id in the same flat list, so building a tree means
             * grouping entries by pid.
             */
            public String pid;
            public String id;
            public String name;

            /**
             * toString gives only the name, so display code that calls it shows classification
             * labels.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
