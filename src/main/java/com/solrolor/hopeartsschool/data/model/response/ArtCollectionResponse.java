/*
 * Models one page of student work entries. The result holds total and total_page next to the
 * current page's data. Each entry groups its uploaded file items (content_work) and the comments
 * left on it (comment_work) under one student_work_id and an upload_date.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 艺术收藏
 */

public class ArtCollectionResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        /**
         * total and total_page are ints, so a page count arrives ready for comparison, such as
         * stopping once the requested page exceeds total_page; if the payload omits them, they
         * keep Java's default of 0.
         */
        public int total;
        public int total_page;
        public List<DataBean> data;

        public static class DataBean {

            public String student_work_id;
            public String upload_date;
            public List<ContentWorkBean> content_work;
            public List<CommentWorkBean> comment_work;

            public static class ContentWorkBean {

                public String work_type;
                public String modified;
                public String creator_id;
                public String file_type;
                public String platform_id;
                public String merchant_id;
                public String id;
                public String modifier_id;
                public String student_id;
                public String is_delete;
                public String student_work_id;
                public String file_path;
                public String created;
                public String is_usable;
                /**
                 * This is the only boolean in the file item. It is not part of the other
                 * bookkeeping fields and starts false, so it can act as a per-file mark on the
                 * client.
                 */
                public boolean ischeck;
            }

            public static class CommentWorkBean {

                public String id;
                public String merchant_id;
                public String platform_id;
                public String creator_id;
                public String created;
                public String modified;
                public String modifier_id;
                public String is_delete;
                public String is_usable;
                public String student_work_id;
                public String avatar;
                public String user_name;
                public String student_id;
                public String content;
            }
        }
    }
}
