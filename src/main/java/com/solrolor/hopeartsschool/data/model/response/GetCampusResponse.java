/*
 * Holds id/name pairs for campuses under result.data.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:获取下级校区
 */

public class GetCampusResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String id;
            public String name;

            /**
             * toString yields the campus name, so an item can be shown directly wherever objects
             * are turned into text; a null name stays null.
             */
            @Override
            public String toString() {
                return name;
            }
        }
    }
}
