/*
 * Holds one employee id. setData stores it on the instance created in the Builder constructor, and
 * build returns that instance, leaving the id null if setData was not called.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetClassificationParams extends BaseParams {
    String employee_id;

    public GetClassificationParams() {

    }

    public static class Builder {
        GetClassificationParams params;

        public Builder() {
            params = new GetClassificationParams();
        }

        public Builder setData(String employee_id) {
            params.employee_id = employee_id;
            return this;

        }

        public GetClassificationParams build() {
            return params;
        }
    }
}
