package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述: 修改线索
 */

public class EditClueResponse extends BaseResponse {

}
