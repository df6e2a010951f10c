/*
 * Holds a paged list of contact records extending SModel. Each has title, content, an ext string
 * and a datetime, with int totals.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

/**
 * 类描述:联系记录
 */

public class GetContactRecordResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * Both total_page and total are ints here, so a paging check such as page < total_page
         * needs no parsing.
         */
        public int total_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String content;
            /**
             * ext is an opaque String with no structure declared here.
             */
            public String ext;
            public String title;
            public String datetime;
        }
    }
}
