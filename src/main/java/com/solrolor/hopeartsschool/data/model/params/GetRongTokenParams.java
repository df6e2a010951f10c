/*
 * Carries a user id, a name and an avatar as strings. setData sets all three together on the
 * instance the Builder creates, and build returns it unchanged.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetRongTokenParams extends BaseParams {
    String user_id, user_name,user_avatar;

    public GetRongTokenParams() {

    }

    public static class Builder {
        GetRongTokenParams params;

        public Builder() {
            params = new GetRongTokenParams();
        }

        public Builder setData(String user_id, String user_name,String user_avatar) {
            params.user_id = user_id;
            params.user_name = user_name;
            params.user_avatar=user_avatar;
            return this;

        }

        public GetRongTokenParams build() {
            return params;
        }
    }
}
