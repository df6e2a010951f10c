/*
 * result is a bare list, not an object. Each entry pairs a fromUserId with a target user's id,
 * name, avatar and remark name, plus created and modified times.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetMyAcquaintancesResponse extends BaseResponse {

    public List<ResultBean> result;

    public static class ResultBean {

        public String toUserId;
        public String created;
        public String fromUserId;
        public String modified;
        public String toUserName;
        public String merchant_id;
        public String toUserAvatar;
        public String toUserRemarkName;
        public String user_type;
    }
}
