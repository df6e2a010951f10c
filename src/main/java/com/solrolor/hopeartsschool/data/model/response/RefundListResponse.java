/*
 * Holds a page of refund applications. Each DataBean extends SModel and gives apply and auditor
 * times, student, item, reason, and an int apply_status with its text name.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class RefundListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total_page;
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel {

            public String apply_time;
            public String student_name;
            public String refund_id;
            public String item_name;
            /**
             * apply_status is an int here, as in RefundDetailsResponse, so list and detail values
             * compare directly.
             */
            public int apply_status;
            public String auditor_time;
            public String quit_reason;
            public String student_avatar;
            public String apply_status_name;
        }
    }
}
