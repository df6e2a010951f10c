/*
 * Wraps a single phone string; Builder.setData stores it and build returns the instance created
 * with the builder, leaving phone null if setData is skipped.
 */
package com.solrolor.hopeartsschool.data.model.params;

/**
 * 请求验证码  的 参数实体类
 */

public class GetVerifyCodeParams extends BaseParams {
    String phone;

    public static class Builder {

        GetVerifyCodeParams params = new GetVerifyCodeParams();

        public Builder setData(String phone) {

            params.phone = phone;

            return this;
        }


        public GetVerifyCodeParams build() {
            return params;
        }
    }
}
