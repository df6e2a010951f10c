package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:添加联系记录
 */

public class AddRecordResponse extends BaseResponse {
}
