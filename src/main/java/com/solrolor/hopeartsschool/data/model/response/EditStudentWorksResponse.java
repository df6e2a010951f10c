package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:修改学生作品  确认通过与不通过
 */

public class EditStudentWorksResponse extends BaseResponse {

}
