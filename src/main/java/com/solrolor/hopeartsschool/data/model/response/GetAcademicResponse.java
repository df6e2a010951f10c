/*
 * Holds five academic summary figures as strings in a flat result object, with no list.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetAcademicResponse extends BaseResponse {

    public ResultBean result;

    public static class ResultBean {

        public String class_student_num;
        public String renew_num;
        public String return_volume_num;
        public String examination_num;
        public String examination;

    }
}
