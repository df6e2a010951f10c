/*
 * Has the same shape as the dispatch quantity reply: a page of dated student entries with an int
 * total_page and a String total. The two DataBean types are still distinct and not
 * interchangeable.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class GetMarketBriefingEffectiveCallVolumeResponse extends BaseResponse {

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
