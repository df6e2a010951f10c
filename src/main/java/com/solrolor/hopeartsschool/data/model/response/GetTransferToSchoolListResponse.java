/*
 * Holds a page of transfer entries, each with a student id, name, avatar, date and reason.
 * total_page is an int but total is a String, and each DataBean extends SModel.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class GetTransferToSchoolListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total_page;
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel{

            public String reason;
            public String student_id;
            public String date;
            public String student_name;
            public String student_avatar;
        }
    }
}
