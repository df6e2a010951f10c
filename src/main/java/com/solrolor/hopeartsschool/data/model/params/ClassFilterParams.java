/*
 * Filters classes by branch name, the only field it adds; branchName sets it and build returns the
 * instance.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class ClassFilterParams  extends BaseParams {
    String branch_name;

    public static class Builder {
        ClassFilterParams params = new ClassFilterParams();
        public Builder() {

        };
        public Builder branchName(String branchName) {
            params.branch_name = branchName;
            return this;
        }
        public ClassFilterParams build() {
            return params;
        }
    }
}
