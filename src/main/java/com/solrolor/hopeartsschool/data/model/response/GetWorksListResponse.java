/*
 * Holds a page of student work uploads. Each DataBean gives an upload's id and date, its comments
 * and its content files. Each content file can carry its own comment list, built from the same
 * CommentWorkBean type.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetWorksListResponse extends BaseResponse {


    public ResultBean result;

    public static class ResultBean {

        /**
         * total_page and total are both ints here, so a missing value reads as 0.
         */
        public int total_page;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String student_work_id;
            public String upload_date;
            public List<CommentWorkBean> comment_work;
            public List<ContentWorkBean> content_work;

            /**
             * Used by both comment_work on the upload and commentWork on each file, so a field
             * change here affects both lists.
             */
            public static class CommentWorkBean {
                public String merchant_id;
                public String creator_id;
                public String content;
                public String created;
                public String is_usable;
                public String modifier_id;
                public String student_id;
                public String is_delete;
                public String id;
                public String modified;
                public String platform_id;
                public String student_work_id;
                public String user_name;
                public String avatar;


            }

            public static class ContentWorkBean {
                /**
                 * ischeck is the only boolean field and stays false when its key is absent.
                 */
                public boolean ischeck;
                public String student_work_id;
                public String creator_id;
                public String file_type;
                public String created;
                public String date;
                public String student_id;
                public String modifier_id;
                public String platform_id;
                public String merchant_id;
                public String workId;
                public String is_usable;
                public String is_delete;
                public String modified;
                public String work_type;
                public String file_path;
                public String id;
                /**
                 * commentWork is camel case, unlike comment_work above, so each field must match
                 * its own key exactly.
                 */
                public List<CommentWorkBean> commentWork;

            }
        }


    }
}
