/*
 * Carries public user and group ids, each set by its own chained Builder method. Unset ones stay
 * null, and calling a setter twice keeps the last value because each call just assigns.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetGroupListParams extends BaseParams {
    public String user_id, group_id;

    public GetGroupListParams() {

    }

    public static class Builder {
        GetGroupListParams params;

        public Builder() {
            params = new GetGroupListParams();
        }

        public Builder userId(String user_id) {
            params.user_id = user_id;
            return this;
        }

        public Builder groupId(String group_id) {
            params.group_id = group_id;
            return this;
        }

        public GetGroupListParams build() {
            return params;
        }
    }
}
