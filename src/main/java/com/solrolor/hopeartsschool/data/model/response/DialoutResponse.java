/*
 * Extends BaseResponse with a result object that declares no fields.
 */
package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:拨打电话
 */

public class DialoutResponse extends BaseResponse {

    public Result result;

    public static class Result {
    }
}
