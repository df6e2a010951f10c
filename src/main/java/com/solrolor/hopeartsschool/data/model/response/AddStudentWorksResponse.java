package com.solrolor.hopeartsschool.data.model.response;

/**
 * 类描述:添加学生作业
 */

public class AddStudentWorksResponse extends BaseResponse {

}
