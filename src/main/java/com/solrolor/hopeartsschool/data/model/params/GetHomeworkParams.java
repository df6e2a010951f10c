/*
 * Holds merchant, employee, homework and platform ids in private fields that only the nested
 * Builder can write. getData sets all four, and build returns the instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class GetHomeworkParams extends BaseParams {

   private String merchant_id;
    private String employee_id;
    private String homework_id;
    private String platform_id;

    public GetHomeworkParams() {

    }

    public static class Builder {
        GetHomeworkParams params;

        public Builder() {
            params = new GetHomeworkParams();
        }

        /**
         * The argument order starts with merchant_id, unlike the student-list builder, where it
         * comes last. Here platform_id is supplied by the caller.
         */
        public Builder getData(String merchant_id,String employee_id, String homework_id,String platform_id) {
          params.employee_id=employee_id;
            params.merchant_id=merchant_id;
            params.platform_id=platform_id;
            params.homework_id=homework_id;
            return this;
        }

        public GetHomeworkParams build() {
            return params;
        }
    }

}
