/*
 * Holds a page of push messages. result gives an int total_page, a String total, and a list of
 * DataBean records with title, content, read flag, and sender and target ids.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;
import com.solrolor.www.lib.data.model.SModel;

import java.util.List;

public class GetSystemMessageResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public int total_page;
        public String total;
        public List<DataBean> data;

        /**
         * DataBean extends SModel. Every field is a String, including flags such as is_read and
         * is_delete, so checks compare text rather than booleans.
         */
        public static class DataBean extends SModel {

            public String all_powerful_id;
            public String push_alert;
            public String goods_name;
            public String student_id;
            public String push_title;
            public String is_delete;
            public String is_usable;
            public String push_type;
            public String master_secret;
            public String app_key;
            public String studnet_photo;
            /**
             * Gson reads the key status into statusX through SerializedName.
             */
            @SerializedName("status")
            public String statusX;
            public String photo;
            public String id;
            public String push_content;
            public String app_type;
            public String merchant_id;
            public String goods_id;
            public String creator_id;
            public String is_read;
            public String user_id;
            public String created;
        }
    }
}
