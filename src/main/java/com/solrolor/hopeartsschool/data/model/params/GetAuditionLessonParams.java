/*
 * Holds a single class id. The Builder creates the instance, setData stores the id, and build
 * returns that same instance; class_id stays null if setData is skipped.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetAuditionLessonParams extends BaseParams {

    String class_id;

    public GetAuditionLessonParams() {

    }

    public static class Builder {
        GetAuditionLessonParams params;

        public Builder() {
            params = new GetAuditionLessonParams();
        }

        public Builder setData(String class_id) {
            params.class_id = class_id;
            return this;
        }

        public GetAuditionLessonParams build() {
            return params;
        }
    }

}
