/*
 * Carries employee and campus ids. setData on the Builder sets both together on the instance made
 * in the Builder constructor, and build returns that instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetCourseParams extends BaseParams {
    String employee_id;
    String campus_id;

    public GetCourseParams() {
    }

    public static class Builder {
        GetCourseParams params;

        public Builder() {
            params = new GetCourseParams();
        }

        public Builder setData(String employee_id, String campus_id) {
            params.employee_id = employee_id;
            params.campus_id = campus_id;
            return this;

        }

        public GetCourseParams build() {
            return params;
        }
    }

}
