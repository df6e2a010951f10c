/*
 * Selects the students of one lesson by its id, set through setData and returned by build.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ClassStudentsParams extends BaseParams {
    String lesson_id;//	课次id

    public static class Builder {
        ClassStudentsParams params = new ClassStudentsParams();

        public Builder() {
        }

        public Builder setData(String lesson_id
        ) {
            params.lesson_id = lesson_id;
            return this;
        }

        /**
         * Returns the same instance on each call.
         */
        public ClassStudentsParams build() {
            return params;
        }
    }
}
