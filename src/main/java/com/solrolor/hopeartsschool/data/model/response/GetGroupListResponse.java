/*
 * result is a bare list of group chat records. Each has names, avatar, type, flags and audit
 * fields, plus two identifiers: a plain id string and an _id object.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

/**
 * 类描述:获取群聊
 */

public class GetGroupListResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {
        public String group_avatar;
        public String modified;
        public String type;
        public String modifier_id;
        public String creator_id;
        public String is_delete;
        public String merchant_id;
        public String is_enforce;
        /**
         * _id arrives as a nested object whose value sits under the key $id. It is separate from
         * the plain id string, and the two need not be interchangeable.
         */
        public IdBean _id;
        public String group_name;
        public String created;
        public String is_usable;
        public String id;

        public static class IdBean {
            /**
             * $ is legal in Java identifiers, so this field name matches the JSON key $id exactly.
             */
            public String $id;
        }
    }
}
