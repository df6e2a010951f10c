/*
 * Holds a version code and a merchant id. setData takes only the version code and always sets
 * merchant_id to a fixed literal, and build returns the Builder's instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetReleaseRecordsParams extends BaseParams {
    String merchant_id, version_code;

    public GetReleaseRecordsParams() {

    }

    public static class Builder {
        GetReleaseRecordsParams params;

        public Builder() {
            params = new GetReleaseRecordsParams();
        }

        public Builder setData(String version_code) {
            params.version_code = version_code;
            params.merchant_id = "hopeart_merchant";
            return this;

        }

        public GetReleaseRecordsParams build() {
            return params;
        }
    }
}
