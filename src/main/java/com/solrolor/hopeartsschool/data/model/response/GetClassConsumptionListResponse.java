/*
 * result is a bare list of parent groups. Each group has a p_name and p_campus_sum total plus a
 * campus_list of per-campus name and count.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:根据条件查询的消课数
 */

public class GetClassConsumptionListResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String p_name;
        /**
         * p_campus_sum arrives as its own field, and nothing here recomputes or checks it against
         * the campus_sum values in campus_list.
         */
        public int p_campus_sum;
        public List<CampusListBean> campus_list;

        public static class CampusListBean {

            public String campus_name;
            public int campus_sum;
        }
    }
}
