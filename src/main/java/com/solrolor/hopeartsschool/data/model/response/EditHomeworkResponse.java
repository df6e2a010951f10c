/*
 * An empty BaseResponse subclass with no fields of its own.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class EditHomeworkResponse extends BaseResponse {

}
