/*
 * Holds channel entries under result.data, each with an id, a name and a pid.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:渠道
 */

public class GetChannelResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            /**
             * pid is kept beside id, so a flat list can describe a parent/child hierarchy that
             * callers must rebuild themselves.
             */
            public String pid;
            public String id;
            public String name;

            /**
             * Returns only the name, so two channels with the same name look the same wherever
             * toString is used for display.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
