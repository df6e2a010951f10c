/*
 * result holds only a list of date strings.
 */
package com.solrolor.hopeartsschool.data.model.response;

import java.util.List;

public class GetScheduleDateResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {
        public List<String> data;

    }
}
