/*
 * An empty BaseResponse subclass, kept as its own type for this call.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class AddMakeUpResponse extends BaseResponse {

}
