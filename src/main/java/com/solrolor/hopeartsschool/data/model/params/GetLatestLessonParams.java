/*
 * Holds one class id. setData stores it on the Builder's instance, and build returns that
 * instance, with the id null if setData never ran.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetLatestLessonParams extends BaseParams {

    String class_id;

    public GetLatestLessonParams() {

    }

    public static class Builder {
        GetLatestLessonParams params;

        public Builder() {
            params = new GetLatestLessonParams();
        }

        public Builder setData(String class_id) {
            params.class_id = class_id;
            return this;
        }

        public GetLatestLessonParams build() {
            return params;
        }
    }

}
