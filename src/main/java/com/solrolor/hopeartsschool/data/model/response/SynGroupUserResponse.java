/*
 * Response to a group user sync; it adds one boolean result to BaseResponse.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class SynGroupUserResponse extends BaseResponse {

    public boolean result;
}
