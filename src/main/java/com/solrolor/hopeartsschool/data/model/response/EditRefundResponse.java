package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:退款
 */

public class EditRefundResponse extends BaseResponse {

}
