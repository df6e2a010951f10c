/*
 * Carries a user id and an app key; Builder.setData fills both, and build returns the one instance
 * the builder made when it was constructed.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 未读消息   的 参数实体类
 */

public class GetUnreadTotalParams extends BaseParams {
    String user_id;
    String app_key;

    public static class Builder {

        GetUnreadTotalParams params = new GetUnreadTotalParams();

        public Builder setData(String user_id, String app_key) {

            params.user_id = user_id;
            params.app_key = app_key;

            return this;
        }


        public GetUnreadTotalParams build() {
            return params;
        }
    }
}
