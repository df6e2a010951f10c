/*
 * Edits an entry between two users: the from and to user ids, a remark name for the other user,
 * and an is_delete flag. Each is set by its own chained Builder method.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class EditMyAcquaintancesParams  extends BaseParams {
    public String fromUserId;
    public String toUserId;
    public String toUserRemarkName;
    public String is_delete;
    public static class Builder{
        EditMyAcquaintancesParams params = new EditMyAcquaintancesParams();
        public Builder() {}
        public Builder fromUserId(String fromUserId){
            params.fromUserId = fromUserId;
            return this;
        }

        public Builder toUserId(String userId) {
            params.toUserId = userId;
            return this;
        }

        public Builder toUserRemarkName(String toUserRemarkName) {
            params.toUserRemarkName = toUserRemarkName;
            return this;
        }

        /**
         * is_delete is taken as text, and whatever value the caller gives is stored unchanged.
         */
        public Builder is_delete(String mIsDelete) {
            params.is_delete = mIsDelete;
            return this;
        }

        public EditMyAcquaintancesParams build(){
            return params;
        }
    }
}
