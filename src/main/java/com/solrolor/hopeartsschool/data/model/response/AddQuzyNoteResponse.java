package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:添加趣职日记
 */

public class AddQuzyNoteResponse extends BaseResponse {
}
