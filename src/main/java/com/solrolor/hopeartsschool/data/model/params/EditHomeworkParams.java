/*
 * Adds no fields of its own, so an instance carries only the BaseParams values read at
 * construction.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 修改 作业
 */
public class EditHomeworkParams  extends BaseParams {

    public static class Builder {
        EditHomeworkParams params = new EditHomeworkParams();

        public Builder() {
        }

        public EditHomeworkParams build() {
            return params;
        }
    }
}
