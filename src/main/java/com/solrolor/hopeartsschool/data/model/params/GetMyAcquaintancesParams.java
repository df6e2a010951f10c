/*
 * Carries a user id, a search text and a user type, set independently through chained Builder
 * methods. build returns the same instance, so unset values stay null.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetMyAcquaintancesParams extends BaseParams {
    public String user_id, search;
    public String user_type;

    public GetMyAcquaintancesParams() {

    }

    public static class Builder {
        GetMyAcquaintancesParams params;

        public Builder() {
            params = new GetMyAcquaintancesParams();
        }

        public Builder userId(String user_id) {
            params.user_id = user_id;
            return this;
        }

        /**
         * The search text is stored as passed, with no trimming or empty check here.
         */
        public Builder search(String search) {
            params.search = search;
            return this;
        }

        public Builder userType(String user_type) {
            params.user_type = user_type;
            return this;
        }

        public GetMyAcquaintancesParams build() {
            return params;
        }
    }
}
