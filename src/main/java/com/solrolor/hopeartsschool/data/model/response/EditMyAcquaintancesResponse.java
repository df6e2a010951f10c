/*
 * Extends BaseResponse with only a raw string result field.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class EditMyAcquaintancesResponse extends BaseResponse {
    public String result;
}
