/*
 * result is a list of group members. Each entry has group, user and merchant ids, a duty_type,
 * display fields, and a list of linked students with their parent ids.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class QueryGroupUserResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String group_id;
        /**
         * _id is a nested object holding $id, kept separate from the plain String id below.
         */
        public IdBean _id;
        public String id;
        public String modifier_id;
        public String creator_id;
        public String merchant_id;
        public String user_id;
        public String duty_type;
        public String modified;
        public String created;
        public String user_name;
        public String is_delete;
        public String is_usable;
        public String user_nickname;
        public String user_avatar;
        public String user_type;
        public List<StudentInfoBean> student_info;

        public static class IdBean {

            public String $id;
        }

        public static class StudentInfoBean {

            public String student_id;
            public String student_name;
            public String parent_id;
        }
    }
}
