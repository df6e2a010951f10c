/*
 * result carries a single key string and nothing else.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetVerifyCodeResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String key;
    }
}
