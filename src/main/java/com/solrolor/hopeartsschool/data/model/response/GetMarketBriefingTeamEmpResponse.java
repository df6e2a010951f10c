/*
 * result.data lists employees by employee_id and name. checked stays false for each parsed entry
 * unless the reply sets it.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 市场简报：团队里可选的员工。
 */
public class GetMarketBriefingTeamEmpResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public List<DataBean> data;

        public static class DataBean {
            public String employee_id;
            public String name;
            /**
             * Whether the employee is picked in the check list.
             */
            public boolean checked;
        }
    }
}
