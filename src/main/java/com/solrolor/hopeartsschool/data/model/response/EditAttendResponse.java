package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:签到考勤（上下课点名）
 */

public class EditAttendResponse extends BaseResponse {

}
