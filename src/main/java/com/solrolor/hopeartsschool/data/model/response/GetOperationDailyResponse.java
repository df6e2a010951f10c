/*
 * Holds three daily figures in result, all Strings. A missing figure stays null, not zero.
 */
package com.solrolor.hopeartsschool.data.model.response;

public class GetOperationDailyResponse extends BaseResponse {
    public OperationDaily result;

    public static class OperationDaily {
        public String enrolment_time;
        public String class_consumption;
        public String revenue;

    }
}
