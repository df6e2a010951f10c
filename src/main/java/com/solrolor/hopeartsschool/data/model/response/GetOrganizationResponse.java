/*
 * DataBean is recursive: each department holds sublist, departments of the same type, and
 * user_info, its members. The whole tree therefore arrives in one reply.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 通讯录：一个部门，带它的子部门与成员。
 */
public class GetOrganizationResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public DataBean data;

        public static class DataBean {
            public String name;
            /**
             * Head count shown beside the department; "0" cannot be opened.
             */
            public String num;
            /**
             * Either list is left null when its key is missing from the reply.
             */
            public List<DataBean> sublist;
            public List<UserInfoBean> user_info;

            public static class UserInfoBean {
                public String member_id;
                public String emp_id;
                public String realname;
                public String phone;
                public String avatar;
            }
        }
    }
}
