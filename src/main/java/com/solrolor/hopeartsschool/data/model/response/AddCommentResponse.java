package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:添加
 */

public class AddCommentResponse extends BaseResponse {

}
