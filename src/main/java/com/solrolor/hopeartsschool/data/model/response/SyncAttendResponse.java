/*
 * Response to an attendance sync; it adds one boolean result to BaseResponse.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class SyncAttendResponse extends BaseResponse {

    public boolean result;
}
