package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:取消停课的申请
 */

public class CancelSwitchResponse extends BaseResponse {

}
