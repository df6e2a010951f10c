package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:停课
 */

public class AddSwitchResponse extends BaseResponse {

}
