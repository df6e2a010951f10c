/*
 * result is a bare list of name/status pairs, with no wrapping data object.
 */
package com.solrolor.hopeartsschool.data.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述:申请状态
 */

public class GetApplyStateResponse extends BaseResponse {

    public List<Result> result;

    public static class Result {
        /**
         * The annotation maps the JSON key status to the Java field statusX.
         */
        @SerializedName("status")
        public String statusX;
        public String name;
    }
}
