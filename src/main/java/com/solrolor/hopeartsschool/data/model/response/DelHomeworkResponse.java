/*
 * This BaseResponse subclass adds no fields.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class DelHomeworkResponse extends BaseResponse {

}
