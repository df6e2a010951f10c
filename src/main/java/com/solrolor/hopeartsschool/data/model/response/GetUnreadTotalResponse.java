/*
 * result holds one total as a String, so parse it before comparing.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetUnreadTotalResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String total;
    }
}
