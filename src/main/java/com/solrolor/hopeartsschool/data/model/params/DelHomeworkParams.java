/*
 * Adds no fields, so its instances send only what BaseParams sets at construction.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 删除 作业
 */
public class DelHomeworkParams  extends BaseParams {
    public static class Builder {
        DelHomeworkParams params = new DelHomeworkParams();
        public Builder() { }
        public DelHomeworkParams build() {
            return params;
        }
    }
}
