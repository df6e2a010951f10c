/*
 * Holds a page of dated student entries. total_page is an int while total is a String, and each
 * DataBean extends SModel, so it can be passed wherever SModel is expected.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class GetMarketBriefingDispatchQuantityResponse extends BaseResponse {

    public ResultBean result;


    public static class ResultBean {

        public int total_page;
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel{

            public String date_time;
            public String student_avatar;
            public String student_name;
        }
    }
}
