/*
 * Returns a code, a token and a userId in result, all as Strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetRongTokenResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String code;
        public String token;
        public String userId;
    }
}
