/*
 * Empty subclass of BaseResponse; it carries only what BaseResponse declares.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class AddClueResponse extends BaseResponse {

}
