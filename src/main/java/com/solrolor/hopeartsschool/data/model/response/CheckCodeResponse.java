package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:验证验证码
 */

public class CheckCodeResponse extends BaseResponse {

}
