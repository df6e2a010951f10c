/*
 * Response model for updating an answer; it adds nothing to BaseResponse.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class UpdateAnswerResponse extends BaseResponse {
}
