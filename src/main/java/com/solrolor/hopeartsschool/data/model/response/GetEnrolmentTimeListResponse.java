/*
 * result is a bare list of parent groups, each with a p_name and p_campus_sum total and a
 * campus_list of per-campus enrolment counts.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:根据条件查询的报班人数
 */

public class GetEnrolmentTimeListResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String p_name;
        /**
         * Counts are ints at both levels, so they can be summed directly, but nothing here checks
         * that the campus counts add up to p_campus_sum.
         */
        public int p_campus_sum;
        public List<CampusListBean> campus_list;

        public static class CampusListBean {

            public String campus_name;
            public int campus_sum;
        }
    }
}
