/*
 * Extends BaseResponse with one raw string result and nothing else.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class AddMyAcquaintancesResponse extends BaseResponse {
    public String result;
}
