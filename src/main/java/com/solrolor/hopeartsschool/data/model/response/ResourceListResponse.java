/*
 * Holds a page of student resource records. total_page is an int and total a String, and each
 * DataBean extends SModel, with name, sex, phone, classification, contact_num and status as
 * Strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class ResourceListResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total_page;
        public String total;
        public List<DataBean> data;

        public static class DataBean extends SModel{

            public String sex;
            public String classification;
            public String contact_num;
            public String student_name;
            public String phone;
            public String id;
            public String status;
            public String avatar;
        }
    }
}
