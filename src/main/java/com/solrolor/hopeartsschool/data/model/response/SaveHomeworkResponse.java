/*
 * Response model for saving homework; it adds nothing to BaseResponse.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class SaveHomeworkResponse extends BaseResponse {
}
