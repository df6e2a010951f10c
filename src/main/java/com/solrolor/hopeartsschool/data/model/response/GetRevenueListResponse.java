/*
 * result is a list of groups. Each group has a String total, p_campus_sum, and a list of campuses
 * whose campus_sum is an int, so comparing the two needs a parse first.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetRevenueListResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String p_campus_sum;
        public String p_name;
        public List<CampusListBean> campus_list;

        public static class CampusListBean {

            public String campus_name;
            public int campus_sum;
        }
    }
}
