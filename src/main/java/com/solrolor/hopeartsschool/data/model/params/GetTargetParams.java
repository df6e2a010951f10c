/*
 * Builder only returns a new GetTargetParams, and it sets no fields of its own.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 获取目标的 参数实体类
 */

public class GetTargetParams extends BaseParams {


    public static class Builder {

        GetTargetParams params = new GetTargetParams();

        public GetTargetParams build() {
            return params;
        }
    }
}
